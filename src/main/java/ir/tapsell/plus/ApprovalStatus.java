/*
 * Three-valued approval outcome: approved, rejected, or not known.
 */
package ir.tapsell.plus;

public enum ApprovalStatus {
    APPROVED,
    REJECTED,
    UNKNOWN
}
