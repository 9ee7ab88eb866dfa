package app.chat.listeners;

import android.view.View;

import app.util.AppUtils;

import c.l.a.h.p_2;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.moschool.R;

import java.util.Collections;

public class UploadImageClickListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public UploadImageClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        // When the check on android.permission.CAMERA returns non-zero, this click only asks for
        // that permission (request code 8) and returns. The picker opens only on a click where the
        // check returns 0.
        if (m.i.f.a.a(chatActivity, "android.permission.CAMERA") != 0) {
            m.i.e.a.d(chatActivity, new String[]{"android.permission.CAMERA"}, 8);
            return;
        }

        p_2[] imagePickerModes = new p_2[]{
                p_2.IMAGE,
                p_2.VIDEO,
                p_2.GIF
        };

        // The picker accepts image, video and GIF. The event is logged only when the picker
        // actually opens.
        AppUtils.openImagePicker(
                chatActivity,
                1,
                chatActivity.getString(R.string.choose_an_image_or_video),
                Collections.emptyList(),
                imagePickerModes
        );

        AppUtils.logEvent("Clicked on Upload Image on Group");
    }
}
