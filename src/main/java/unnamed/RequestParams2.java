package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result contract by kind: 3 starts an IntentSender for a result, any other kind an
 * activity for a result.
 */
public final class RequestParams2 extends ActivityResultContract {
    public final int kind;
    public final ActivityResultContract contract;

    public RequestParams2(int kind) {
        this.kind = kind;
        contract = kind == 3 ? new ActivityResultContracts.StartIntentSenderForResult()
                : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
