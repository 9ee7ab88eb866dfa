package pip;

/**
 * Shared picture-in-picture state: whether the program player is currently shown in PiP.
 */
public final class PipOverlay {
    public static final PipOverlay instance = new PipOverlay();

    public boolean inPipMode;

    public void setInPipMode(boolean inPipMode) {
        this.inPipMode = inPipMode;
    }
}
