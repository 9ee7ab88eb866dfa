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

  public PeopleSuggestCallback(DiscoverPeopleActivity paramDiscoverPeopleActivity)
  {
    this.activity = paramDiscoverPeopleActivity;
  }

  @Override
  public void handleSuccess(Object paramObject, Response paramResponse)
  {
    // paramObject must be a PagedResponse. The cast fails otherwise.
    BaseResponse localResponse = (PagedResponse)paramObject;
    // Unsuccessful responses are dropped and nothing on screen changes.
    if (localResponse.isSuccess())
    {
      List localList = (List)localResponse.getData();
      // The list update runs 100 ms later through the activity's handler.
      this.activity.handler.postDelayed(new SuggestionsUpdateRunnable(this, localList), 100L);
    }
  }
}
