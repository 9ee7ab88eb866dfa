/*
 * Response callback whose success handler casts the payload to a JsonElement and ignores it. The
 * activity argument is not stored, so it suits requests such as comment deletion whose reply needs
 * no handling.
 */
package app.features.polls;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.polls.PollsDetailActivity;

import retrofit2.Response;

public class EmptyResponseCallback extends ResponseCallback
{
    public EmptyResponseCallback(PollsDetailActivity activity)
    {

    }

    @Override
    public void handleSuccess(Object data, Response response)
    {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;
    }
}
