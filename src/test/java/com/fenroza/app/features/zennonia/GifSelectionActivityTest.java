package com.fenroza.app.features.zennonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.zennonia.GifAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Choosing a GIF: the uploaded GIFs are listed and a tap hands the chosen one back. */
@RunWith(AppRunner.class)
public class GifSelectionActivityTest {

    @Test
    public void tappedGifIsHandedBack() throws Exception {
        SignedIn.as("9450000011");
        byte[] gif = "GIF89a\u0001\u0000\u0001\u0000".getBytes("ISO-8859-1");
        String url = ServiceManager.fenrozaServices.uploadDoc(MultipartBody.Part.createFormData("doc", "wave.gif",
                RequestBody.create(gif, MediaType.parse("image/gif")))).execute().body().getAsJsonObject().get("doc_url").getAsString();
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), GifSelectionActivity.class));
        RecyclerView list = activity.findViewById(R.id.rv_gifs);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int at = 0;
        while (at < ((GifAdapter) list.getAdapter()).items.size() && !url.equals(((GifAdapter) list.getAdapter()).items.get(at).getUrl())) {
            at++;
        }
        list.findViewHolderForAdapterPosition(at).itemView.performClick(); // fails when the GIF is not listed
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(url, shadowOf(activity).getResultIntent().getStringExtra("GIF_URL"));
    }
}
