package start;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * The host's job scheduler. Robolectric's only records the work that JobIntentService.enqueueWork
 * hands it; Android's runs it: the job's service is created, its onHandleWork takes the work's intent
 * on a background thread, and the service is destroyed on the main thread when the work is done.
 * robolectric.properties registers it for every test and the start.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class HostJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        int result = super.enqueue(job, work);
        // The job starts once the caller is done, as the scheduler starts it apart from the caller.
        new Handler(Looper.getMainLooper()).post(() -> run(job, work));
        return result;
    }

    private void run(JobInfo job, JobWorkItem work) {
        try {
            Class<? extends Service> type = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> service = Robolectric.buildService(type, work.getIntent()).create();
            Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            new Thread(() -> {
                try {
                    onHandleWork.invoke(service.get(), work.getIntent());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                } finally {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        service.destroy();
                        cancel(job.getId());
                    });
                }
            }, "job-" + job.getId()).start();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
