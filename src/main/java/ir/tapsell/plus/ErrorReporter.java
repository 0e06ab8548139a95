package ir.tapsell.plus;

public final class ErrorReporter implements ErrorHandler {
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handle(AdException throwable) {
        throwable.getMessage();
    }
}
