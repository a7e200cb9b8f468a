package unnamed;

/** Stand-in for a library internal under its lost name (Firebase Remote Config personalization): only the members TaskRunnable uses. */
public final class PersonalizationPayload {
    public org.json.JSONObject assignments = new org.json.JSONObject();
    public org.json.JSONObject arms = new org.json.JSONObject();
}
