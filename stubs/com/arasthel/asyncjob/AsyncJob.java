/*
 * Stand-in for the AsyncJob library, which no reachable registry serves; written from its callers.
 * doAsync runs on a background thread and its result is handed to onResult on the main thread.
 */
package com.arasthel.asyncjob;

import android.os.Handler;
import android.os.Looper;

public class AsyncJob<T> {

    private AsyncAction<T> action;
    private AsyncResultAction<T> resultAction;

    public interface AsyncAction<T> {
        T doAsync();
    }

    public interface AsyncResultAction<T> {
        void onResult(T result);
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final T result = action.doAsync();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        resultAction.onResult(result);
                    }
                });
            }
        }).start();
    }

    public static class AsyncJobBuilder<T> {

        private final AsyncJob<T> job = new AsyncJob<>();

        public AsyncJobBuilder<T> doInBackground(AsyncAction<T> action) {
            job.action = action;
            return this;
        }

        public AsyncJobBuilder<T> doWhenFinished(AsyncResultAction<T> resultAction) {
            job.resultAction = resultAction;
            return this;
        }

        public AsyncJob<T> create() {
            return job;
        }
    }
}
