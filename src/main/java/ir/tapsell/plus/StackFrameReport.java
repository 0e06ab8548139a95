/*
 * Gson-serialised form of one stack frame, each field written under the JSON key given in its
 * annotation. It is built only from a StackFrameData, copying file, function, module, line and the
 * in-app flag.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StackFrameReport {
    @SerializedName("abs_path")
    private String absPath;
    @SerializedName("colno")
    private int columnNumber;
    @SerializedName("context_line")
    private String contextLine;
    @SerializedName("filename")
    private String filename;
    @SerializedName("function")
    private String function;
    @SerializedName("in_app")
    private boolean inApp;
    @SerializedName("lineno")
    private int lineNumber;
    @SerializedName("module")
    private String module;
    @SerializedName("post_context")
    private List<String> postContext;
    @SerializedName("pre_context")
    private List<String> preContext;
    @SerializedName("raw_function")
    private String rawFunction;
    @SerializedName("vars")
    private AbstractPlaceholder vars;

    public StackFrameReport(StackFrameData stackFrameData) {
        this.filename = stackFrameData.filename;
        this.function = stackFrameData.function;
        // The source frame carries no column, absolute path, raw name, source context or
        // variables, so these stay null or 0; vars is never assigned and stays null as well.
        this.rawFunction = null;
        this.module = stackFrameData.module;
        this.lineNumber = stackFrameData.lineNumber;
        this.columnNumber = 0;
        this.absPath = null;
        this.contextLine = null;
        this.preContext = null;
        this.postContext = null;
        this.inApp = stackFrameData.inApp;
    }
}
