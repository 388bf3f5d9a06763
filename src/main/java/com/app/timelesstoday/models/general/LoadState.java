/*
 * Immutable snapshot of a loading status, built through static factories as a loading state, a
 * completed state, or an error state that wraps an exception. The public boolean constructor sets
 * isCompleted to the opposite of isLoading, so those two are never both true. The error
 * constructor leaves both flags false.
 */
package com.app.timelesstoday.models.general;

/**
 * To store the states of loadings/errors to be used as live data.
 */
public final class LoadState {
    private final boolean isLoading;
    private final boolean isCompleted;
    private final Exception error;

    private LoadState(Exception error) {
        this.error = error;
        isLoading = false;
        isCompleted = false;
    }

    public LoadState(boolean isLoading) {
        this.isLoading = isLoading;
        this.isCompleted = !isLoading;
        this.error = null;
    }

    public static LoadState getCompletedState() {
        return new LoadState(false);
    }

    public static LoadState getErrorState(Exception e) {
        return new LoadState(e);
    }

    /**
     * Wraps the text in a RuntimeException, so hasError and getError treat message errors and
     * exception errors the same way.
     */
    public static LoadState getErrorState(String e) {
        return new LoadState(new RuntimeException(e));
    }

    public static LoadState getLoadingState() {
        return new LoadState(true);
    }

    public Exception getError() {
        return error;
    }

    public boolean hasError() {
        return error != null;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
