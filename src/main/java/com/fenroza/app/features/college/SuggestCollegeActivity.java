/*
 * Form for suggesting a college by name and city. Two text watchers keep the submit button enabled
 * and selected only while both fields hold more than two characters. A click trims both values,
 * shows a confirmation toast at once and sends them asynchronously to the suggest service.
 */
package com.fenroza.app.features.college;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import com.google.gson.JsonElement;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class SuggestCollegeActivity extends BaseLocationActivity {

    public EditText nameEditText;

    public EditText cityEditText;

    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_college);

        ((TextView) findViewById(R.id.headerTextView)).setText(getString(R.string.title_activity_suggest_college));

        nameEditText = (EditText) findViewById(R.id.activity_suggest_college_name_edittext);
        cityEditText = (EditText) findViewById(R.id.activity_suggest_college_city_edittext);

        submitButton = (Button) findViewById(R.id.activity_suggest_send_button);
        // Clearing the transformation method shows the button label exactly as written, without
        // the platform's all-caps transform.
        submitButton.setTransformationMethod(null);

        // Each watcher tests its own text and reads the other field, so the rule holds whichever
        // field changed last.
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: name "MIT" (3) with city "Pune" (4) enables the button; deleting the
                // name down to "MI" (2) disables it again. Lengths here are counted before
                // trimming.
                if (editable.length() > 2
                        && cityEditText.getText().length() > 2) {
                    submitButton.setSelected(true);
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setSelected(false);
                    submitButton.setEnabled(false);
                }
            }
        });
        // Mirror of the name watcher with the roles swapped, so the button's state depends only on
        // both current lengths.
        cityEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 2
                        && nameEditText.getText().length() > 2) {
                    submitButton.setSelected(true);
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setSelected(false);
                    submitButton.setEnabled(false);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming happens only here, so leading or trailing spaces are dropped from what
                // is sent but did count towards enabling the button.
                String collegeName = nameEditText.getText().toString().trim();
                String city = cityEditText.getText().toString().trim();

                // The toast appears when the request is enqueued, before any response arrives and
                // regardless of its outcome.
                Toast.makeText(SuggestCollegeActivity.this, getString(R.string.college_suggest_success_toast), Toast.LENGTH_SHORT).show();

                // ResponseCallback passes the parsed body as Object to handleSuccess, which is why
                // it is cast to JsonElement.
                ServiceManager.fenrozaServices.suggestCollege(collegeName, city).enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object res, Response response) {
                        JsonElement apiResponse = (JsonElement) res;

                    }
                });
            }
        });

        setupBackButton();
    }
}
