/*
 * Receives the people-suggestion response for the discovery screen and schedules the list update
 * on the activity's handler.
 */
package app.discover.listeners;

import app.common.api.ResponseCallback;
import app.model.BaseResponse;
import app.model.PagedResponse;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

import java.util.List;

import retrofit2.Response;

public class PeopleSuggestCallback extends ResponseCallback
{
  public final DiscoverPeopleActivity activity;

  public PeopleSuggestCallback(DiscoverPeopleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleSuccess(Object body, Response response)
  {
    // body must be a PagedResponse. The cast fails otherwise.
    BaseResponse pagedResponse = (PagedResponse)body;
    // An unsuccessful response leaves the screen unchanged and schedules nothing.
    if (pagedResponse.isSuccess())
    {
      List users = (List)pagedResponse.getData();
      // After a 100 ms delay, SuggestionsUpdateRunnable stops the loading state and appends these
      // users, or shows no results when the list is empty.
      this.activity.handler.postDelayed(new SuggestionsUpdateRunnable(this, users), 100L);
    }
  }
}
