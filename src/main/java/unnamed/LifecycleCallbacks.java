package unnamed;

public interface LifecycleCallbacks
{
    void onDestroy();
    
    void onStart();
    
    void onStop();
}
