// Stand-in for androidx.credentials' hidden activity that runs a Play services sign-in UI.
package androidx.credentials.playservices.controllers.identityauth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Starts the flow's PendingIntent (EXTRA_FLOW_PENDING_INTENT) and sends its result, with the
 * flow's TYPE and the result data, to the RESULT_RECEIVER; a flow that can't start is answered
 * with RESULT_CANCELED.
 */
public class HiddenActivity extends Activity {
    private ResultReceiver resultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resultReceiver = getIntent().getParcelableExtra("RESULT_RECEIVER");
        PendingIntent pendingIntent = getIntent().getParcelableExtra("EXTRA_FLOW_PENDING_INTENT");
        try {
            startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException | RuntimeException e) {
            answer(Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        answer(resultCode, data);
    }

    private void answer(int resultCode, Intent data) {
        Bundle result = new Bundle();
        result.putString("TYPE", getIntent().getStringExtra("TYPE"));
        result.putParcelable("RESULT_DATA", data);
        if (this.resultReceiver != null) {
            this.resultReceiver.send(resultCode, result);
        }
        finish();
    }
}
