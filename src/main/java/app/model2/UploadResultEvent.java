/*
 * Mutable holder of a success flag and a message string, set at construction.
 */
package app.model2;

public class UploadResultEvent {

    public boolean success;
    public String message;

    public UploadResultEvent(boolean uploaded, String id){
        this.success = uploaded;
        this.message = id;
    }

}
