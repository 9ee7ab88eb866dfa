package app.chat.listeners;

import android.content.DialogInterface;

import com.fenroza.app.network.ServiceManager;

public class MuteGroupClickListener implements DialogInterface.OnClickListener {
    public final ChatSummaryView holder;
    public final int[] muteOptions;

    public MuteGroupClickListener(ChatSummaryView summaryItemView, int[] options) {
        holder = summaryItemView;
        muteOptions = options;
    }

    /**
     * The duration comes from muteOptions[0], not the clicked index which. 0 maps to 1_HOUR, 1 to
     * 8_HOUR, and any other value to 1_WEEK. The dialog closes without waiting for the response.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int[] options = muteOptions;
        String duration = options[0] == 0 ? "1_HOUR" : options[0] == 1 ? "8_HOUR" : "1_WEEK";
        ChatSummaryView summaryItemView = holder;
        ServiceManager.fenrozaServices.muteGroup(summaryItemView.summary.getMeetupId(), duration)
                .enqueue(new MuteCallback(summaryItemView));
        dialogInterface.dismiss();
    }
}
