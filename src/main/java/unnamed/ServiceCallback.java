/*
 * Binder interface whose callbacks report lifecycle steps (start, stop, pause, resume, cancel,
 * finish, reset), an int error code and a ResultData.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onErrorCode(int errorCode);

    void onResultData(ResultData resultData);

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onCancel();

    void onFinish();

    void onReset();
}
