/*
 * A list-end card that inflates its layout into itself and shows a message, given either as text
 * or as a string resource id.
 */
package app.result.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.moschool.R;

public class ResultEndView extends LinearLayout {

    public TextView endMessage;

    public ResultEndView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cardview_result_list_end, this);
        endMessage = view.findViewById(R.id.result_end_message);
    }

    public void setResultEndMessage(String message) {
        endMessage.setText(message);
    }

    /**
     * messageId must be a string resource id; setText looks the text up in resources.
     */
    public void setResultEndMessage(int messageId) {
        endMessage.setText(messageId);
    }
}
