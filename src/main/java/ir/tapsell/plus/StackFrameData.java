/*
 * Plain mutable holder for one stack frame's file, function, module, line and in-app flag.
 */
package ir.tapsell.plus;

public final class StackFrameData {
    public String filename;
    public String function;
    public boolean inApp;
    public int lineNumber;
    public String module;
}
