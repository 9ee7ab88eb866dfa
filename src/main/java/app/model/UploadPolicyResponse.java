/*
 * Carries the decoded response to an upload policy request: a nested UploadPolicy under the key
 * fields, the address from url, the CDN address from cdn_url, and a status string. Only the first
 * three can be read from outside the class.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UploadPolicyResponse implements Serializable {

    @SerializedName("fields")
    private UploadPolicy fields;
    @SerializedName("url")
    private String awsBucketURL;
    @SerializedName("cdn_url")
    private String awsServerUrl;
    @SerializedName("status")
    private String status;


    /**
     * The setters and getStatus are private, so code outside the class cannot set values through
     * them, and status is visible only through toString.
     */
    private void setAwsBucketURL(String awsBucketURL) {
        this.awsBucketURL = awsBucketURL;
    }

    private void setAwsServerUrl(String awsServerUrl) {
        this.awsServerUrl = awsServerUrl;
    }

    private void setFields(UploadPolicy fields) {
        this.fields = fields;
    }


    private void setStatus(String status) {
        this.status = status;
    }

    private String getStatus() {
        return status;
    }

    public String getAwsBucketURL() {
        return awsBucketURL;
    }

    public String getAwsServerUrl() {
        return awsServerUrl;
    }

    public UploadPolicy getFields() {
        return fields;
    }

    /**
     * The printed label is "fields{" and the entries use their JSON key names.
     */
    @Override
    public String toString() {
        return "fields{" +
                "url = '" + awsBucketURL + '\'' +
                ",fields = '" + fields + '\'' +
                ",cdn_url = '" + awsServerUrl + '\'' +
                ",status = '" + status + '\'' + "}";
    }
}
