package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Question card data read from a JSON object.
 */
public class QuestionCard {

    private String image;
    private String text;
    private String cta;


    /**
     * QuestionCard constructor to get data from JSON
     * @param feed JSON object with the card data
     */
    public QuestionCard(JSONObject feed) {
        // The defaults are set before the try. If a getString call throws, fields already read
        // keep their values and the rest stay "".
        this.image = "";
        this.text = "";
        this.cta = "";

        try {
            this.image = feed.has("image") ? feed.getString("image") : "";
            // The JSON key "question", not "text", feeds this field.
            this.text = feed.has("question") ? feed.getString("question") : "";
            this.cta = feed.has("cta") ? feed.getString("cta") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public String getCta() {
        return cta;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

}
