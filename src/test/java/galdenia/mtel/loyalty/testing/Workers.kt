package galdenia.mtel.loyalty.testing

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import java.util.concurrent.Executors

/** Background work as the system runs it once it is due. */
object Workers {
    /** Creates the worker with the application's worker factory, as WorkManager does, runs it and waits for its result. */
    fun run(app: InvoiceMonsterApplication, id: UUID, input: Data, workerClassName: String, timeoutMs: Long = 20_000): ListenableWorker.Result? {
        val factory = app.workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(id, input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        val result = factory.createWorkerWithDefaultFallback(app, workerClassName, params)!!.startWork()
        return Screens.waitFor(timeoutMs) { if (result.isDone) result.get() else null }
    }

    fun run(app: InvoiceMonsterApplication, request: WorkRequest, timeoutMs: Long = 20_000) =
        run(app, request.id, request.workSpec.input, request.workSpec.workerClassName, timeoutMs)

    /**
     * Starts enqueued work as the system's job scheduler does once its delay is over (SystemJobService hands the job
     * to WorkManager's launcher), so that its result reaches WorkManager's observers.
     */
    fun start(app: InvoiceMonsterApplication, request: WorkRequest) {
        val manager = WorkManagerImpl.getInstance(app)
        val generation = manager.getWorkInfoById(request.id).get()!!.generation
        WorkLauncherImpl(manager.processor, manager.workTaskExecutor)
            .startWork(StartStopToken(WorkGenerationalId(request.id.toString(), generation)), null)
    }
}
