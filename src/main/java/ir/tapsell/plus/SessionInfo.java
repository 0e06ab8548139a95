/*
 * A plain mutable holder of type, name, description and value strings plus an enabled flag, with
 * no behaviour of its own.
 */
package ir.tapsell.plus;

public final class SessionInfo {

    public String type;

    public String name;

    public String description;

    public String value;

    public boolean enabled;

}
