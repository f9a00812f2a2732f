/*
 * Forwards every lifecycle step to a private android.os.AsyncTask subclass. execute starts the
 * inner worker, whose callbacks call this object's hooks on the same threads. cancel and getStatus
 * read the worker's state. Each instance owns one worker, so it can be executed only once, as with
 * the platform class.
 */
package com.galbetra.androidapi.source;

/**
 * The same contract as android.os.AsyncTask: doInBackground runs on a worker thread, onPreExecute,
 * onProgressUpdate and onPostExecute on the main thread. The work is handed to an
 * android.os.AsyncTask inside.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * The constant names match android.os.AsyncTask.Status, which getStatus relies on.
     */
    public enum Status {
        PENDING, RUNNING, FINISHED
    }

    private final Worker worker = new Worker();

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onPostExecute(Result result) {
    }

    /**
     * Calls from doInBackground reach onProgressUpdate on the main thread.
     */
    protected final void publishProgress(Progress... values) {
        worker.publish(values);
    }

    /**
     * Returns the wrapper, not the worker, so callers chain on this type.
     */
    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        worker.execute(params);
        return this;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return worker.cancel(mayInterruptIfRunning);
    }

    public final Status getStatus() {
        // Converts by constant name, e.g. the worker's RUNNING becomes Status.RUNNING.
        return Status.valueOf(worker.getStatus().name());
    }

    private class Worker extends android.os.AsyncTask<Params, Progress, Result> {

        @Override
        protected void onPreExecute() {
            AsyncTask.this.onPreExecute();
        }

        @Override
        protected Result doInBackground(Params... params) {
            return AsyncTask.this.doInBackground(params);
        }

        /**
         * Gives the enclosing class access to the platform's protected publishProgress.
         */
        void publish(Progress... values) {
            publishProgress(values);
        }

        @Override
        protected void onProgressUpdate(Progress... values) {
            AsyncTask.this.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Result result) {
            AsyncTask.this.onPostExecute(result);
        }
    }
}
