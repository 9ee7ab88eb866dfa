/*
 * Receives an RxJava error as a Throwable; the top bar argument is not stored, so a failure
 * changes nothing on screen.
 */
package app.ui.topbar;

import com.fenroza.app.custom.widgets.SmartTopBar;

public class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {

  public ErrorConsumer(SmartTopBar topBar) {
  }

  @Override
  public void accept(Object result) throws Throwable {
    // errors are ignored
    Throwable error = (Throwable) result;
  }
}
