/*
 * Holds an upload policy, access key id, object key and signature, which Gson fills from the JSON
 * keys named in the SerializedName annotations. Callers can only read these values, through the
 * getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadPolicy implements Serializable {
    @SerializedName("policy")
    private String policy;

    @SerializedName("AWSAccessKeyId")
    private String awsAccessKeyId;

    @SerializedName("key")
    private String awsKey;

    @SerializedName("signature")
    private String awsSignature;

    /**
     * The setters are private, so outside code cannot change the values. Gson writes the fields
     * directly by reflection and does not call these setters.
     */
    private void setAwsAccessKeyId(String awsAccessKeyId) {
        this.awsAccessKeyId = awsAccessKeyId;
    }

    private void setAwsKey(String awsKey) {
        this.awsKey = awsKey;
    }

    private void setAwsSignature(String awsSignature) {
        this.awsSignature = awsSignature;
    }

    private void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getAwsAccessKeyId() {
        return awsAccessKeyId;
    }

    public String getAwsKey() {
        return awsKey;
    }

    public String getAwsSignature() {
        return awsSignature;
    }

    public String getPolicy() {
        return policy;
    }

    @Override
    public String toString() {
        return "Offers{" +
                "policy = '" + policy + '\'' +
                ",AWSAccessKeyId = '" + awsAccessKeyId + '\'' +
                ",key = '" + awsKey + '\'' +
                ",signature = '" + awsSignature + '\'' +
                "}";
    }
}
