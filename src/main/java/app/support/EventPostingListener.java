package app.support;

import app.common.listeners.BaseLocationActivity;
import app.model2.device.ShakeEvent;
import app.ui.shake.ShakeDetector;

import com.fenroza.app.application.FenrozaApp;

import java.util.Objects;

public final class EventPostingListener implements ShakeDetector.Listener {
	public final FenrozaApp app;

	@Override
	public final void onShake() {
		// Throws NullPointerException for a null app before any event is posted.
		Objects.requireNonNull(app);
		// While no screen of the app is resumed, ShakeDetectionService hears the shake instead.
		if (BaseLocationActivity.isResumed) {
			org.greenrobot.eventbus.EventBus.getDefault().post(new ShakeEvent());
		}
	}

	public EventPostingListener(FenrozaApp fenrozaApp) {
		this.app = fenrozaApp;
	}
}
