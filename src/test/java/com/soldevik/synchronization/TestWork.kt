package com.soldevik.synchronization

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Test helper: WorkManager as BaseApp configures it (a worker factory that builds each worker by its class name, as
 * the Hilt worker factory does), running on the test's thread with an in-memory database. Work posted with a delay
 * waits until [runDelayed].
 */
class TestWork(private val context: Context, workers: Map<KClass<out ListenableWorker>, (Context, WorkerParameters) -> ListenableWorker>) {
    private val delayed = mutableMapOf<Runnable, Long>()
    private var now = System.currentTimeMillis()

    val workManager: WorkManager

    init {
        val direct = Executor { it.run() }
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                workers.entries.firstOrNull { it.key.java.name == workerClassName }?.value?.invoke(appContext, workerParameters)
        }
        val scheduler = object : RunnableScheduler {
            override fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable) {
                delayed[runnable] = delayInMillis
            }

            override fun cancel(runnable: Runnable) {
                delayed -= runnable
            }
        }
        val configuration = Configuration.Builder().setWorkerFactory(factory).setExecutor(direct)
            .setDefaultProcessName(Application.getProcessName()).setClock { now }
            .setTaskExecutor(direct).setRunnableScheduler(scheduler).build()
        WorkManagerImpl.setDelegate(null)
        // WorkManager's own in-memory set-up for tests (internal to Kotlin callers, so reached by its JVM name)
        val create = Class.forName("androidx.work.impl.WorkManagerImplExtKt").getMethod(
            "createTestWorkManager", Context::class.java, Configuration::class.java, TaskExecutor::class.java,
        )
        WorkManagerImpl.setDelegate(create.invoke(null, context, configuration, WorkManagerTaskExecutor(direct)) as WorkManagerImpl)
        workManager = WorkManager.getInstance(context)
    }

    /** Moves WorkManager's clock past the delays asked for and runs the work that waited for them. */
    fun runDelayed() {
        now += delayed.values.maxOrNull() ?: 0
        delayed.keys.toList().also { delayed.clear() }.forEach { it.run() }
    }

    fun infos(worker: KClass<out ListenableWorker>): List<WorkInfo> =
        workManager.getWorkInfosByTag(worker.java.name).get()

    /** What WorkManager keeps of a request beyond its info (back-off, interval). */
    fun spec(info: WorkInfo): WorkSpec = (workManager as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(info.id.toString())!!

    /** Waits up to 20 s until the work of [worker] has finished; returns its infos. */
    fun finished(worker: KClass<out ListenableWorker>): List<WorkInfo> {
        waitFor { infos(worker).all { it.state.isFinished } }
        return infos(worker)
    }

    /** Lets the work run, online, until [condition] holds; fails after 20 s. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            online()
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "the work did not get there" }
            Thread.sleep(10)
        }
    }

    /** Tells those who listen to the network, as the system does, that the device is online. */
    private fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            Shadows.shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        Shadows.shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        Shadows.shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }
}

/**
 * Test helper: an Application that hands Hilt's entry points and member injectors the [component] a test builds, as
 * the generated application component would (the component itself is generated at build time, not for tests).
 */
class ComponentApp : Application(), GeneratedComponentManagerHolder {
    var component: Any? = null

    override fun componentManager(): GeneratedComponentManager<*> = GeneratedComponentManager { component!! }

    override fun generatedComponent(): Any = component!!
}
