/*
 * Response callback whose success handler casts the payload to a JsonElement and does nothing
 * further. The card view argument is not kept.
 */
package app.features.polls;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.polls.PollDetailsCardView;

import retrofit2.Response;

public class PollDetailsCardCallback extends ResponseCallback
{
    public PollDetailsCardCallback(PollDetailsCardView view)
    {

    }

    @Override
    public void handleSuccess(Object data, Response response)
    {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;
    }
}
