package app.features.live.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * Keeps the programs before and after this one, which a horizontal fling opens. A missing or null
 * neighbour leaves that direction without a program.
 */
public class RecommendationCallback extends ResponseCallback<JsonElement> {
    public final ProgramDetailActivity activity;

    public RecommendationCallback(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(JsonElement body, Response<?> response) {
        if (!ServiceManager.isStatusPass(body, response)) {
            return;
        }
        JsonObject result = body.getAsJsonObject();
        activity.nextProgram = result.has("next") && result.get("next").isJsonObject() ? result.getAsJsonObject("next") : null;
        activity.previousProgram = result.has("previous") && result.get("previous").isJsonObject() ? result.getAsJsonObject("previous") : null;
    }
}
