package unnamed;

/**
 * One step of an AsyncWorker, run on its executor.
 */
public final class WorkerTask implements Runnable {
    public final AsyncWorker worker;
    public final int step;

    public WorkerTask(AsyncWorker worker, int step) {
        this.worker = worker;
        this.step = step;
    }

    @Override
    public void run() {
        worker.onWork(step);
    }
}
