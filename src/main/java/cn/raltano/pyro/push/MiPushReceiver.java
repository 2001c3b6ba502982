/*
 * Receives MiPush SDK callbacks and reports them to PyroApp.pushHandler() as android Messages. The
 * what codes used are: 1 carries the registration id, 2 the account, 3 a readable log string, and
 * 4 a PushMessage parsed from pass-through content. Callbacks also copy topic, alias, account,
 * accept-time and registration values into instance fields. Pass-through handling sends its log
 * with code 3 before the parsed message with code 4.
 */
package cn.raltano.pyro.push;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.util.LogUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushReceiver extends PushMessageReceiver {
    private static final String TAG = MiPushReceiver.class.getSimpleName();

    /**
     * Each of these is written by a callback and read only when building a log or message in this
     * class.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v(TAG, "onReceivePassThroughMessage is called. " + message.toString());
        String log = context.getString(R.string.recv_passthrough_message, message.getContent());
        // The topic takes precedence; the alias is recorded only when the topic is empty, and
        // neither is cleared when it is absent.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        // The log is sent before parsing, so even content that cannot be parsed still produces a
        // code 3 message.
        sendPushMessage(3, log);
        handleMiPushMessage(message);
    }

    private void handleMiPushMessage(MiPushMessage message) {
        PushMessage pushMessage = parseMessage(message);
        // parseMessage returns null for null content, for content that is not JSON, and for JSON
        // that yields no object.
        if (pushMessage != null) {
            sendPushMessage(4, pushMessage);
        }
    }

    private PushMessage parseMessage(MiPushMessage message) {
        int notifyId = message.getNotifyId();
        String title = message.getTitle();
        String description  = message.getDescription();
        String content = message.getContent();
        PushMessage pushMessage = null;
        Gson gson;

        if (content != null) {
            // The pattern reads timestamps such as 2000-01-01T00:00:00.000Z; the trailing Z is
            // matched as literal text. It applies to PrivateMsgPayload.created_at.
            gson = new GsonBuilder()
                    .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                    .create();
            // This first parse is used to read type. Content that is empty or not JSON gives no
            // PushMessage.
            Payload payload;
            try {
                payload = gson.fromJson(content, Payload.class);
                // A two-pass parse: a type of message_create re-reads the whole content as
                // PrivateMsgPayload to fill its extra fields, and any other type keeps the base
                // Payload. For example, {"type":"message_create","body":"hi"} yields a
                // PrivateMsgPayload with body hi.
                if (payload != null && "message_create".equals(payload.type)) {
                    // Gson's syntax errors subclass JsonParseException, so a failure on this
                    // second parse is also caught and gives null.
                    payload = gson.fromJson(content, PrivateMsgPayload.class);
                }
            } catch (JsonParseException e) {
                payload = null;
            }
            if (payload == null) {
                return null;
            }
            // Logs the payload as re-serialized by the app-wide Gson, not the local one with the
            // date format.
            LogUtil.d("PushService", PyroApp.gson().toJson(payload));
            pushMessage = new PushMessage(notifyId, title, description, payload);
        }
        return pushMessage;
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v(TAG, "onNotificationMessageClicked is called. " + message.toString());
        String log = context.getString(R.string.recv_notification_message,
                                       message.getContent());

        // Same topic-over-alias rule as in onReceivePassThroughMessage.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        sendPushMessage(3, log);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v(TAG, "onNotificationMessageArrived is called. " + message.toString());
        String log = context.getString(R.string.arrive_notification_message,
                                       message.getContent());

        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        sendPushMessage(3, log);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing or short argument lists give null arguments rather than an exception.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log;

        if ("register".equals(command)) {
            // In every branch a result code of 0 means success; otherwise the SDK's reason goes
            // into the log.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success, mRegId);
                // Only register success and set-account success send an extra message, codes 1 and
                // 2; the other commands only log.
                sendPushMessage(1, mRegId);
            } else {
                log = context.getString(R.string.register_fail, message.getReason());
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.set_alias_success, mAlias);
            } else {
                log = context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, mAlias);
            } else {
                log = context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.set_account_success, mAccount);
                sendPushMessage(2, mAccount);
            } else {
                log = context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.unset_account_success, mAccount);
            } else {
                log = context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                // mTopic is left unchanged, so the log names the last topic stored.
                log = context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                log = context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                log = context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            // Unrecognized commands log only the SDK's reason text.
            log = message.getReason();
        }

        // Every command result sends exactly one code 3 log message, whichever branch ran.
        sendPushMessage(3, log);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // This only updates mRegId. No Message is sent from here; the id reaches the handler only
        // through onCommandResult's register branch.
        Log.v(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;

        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success, mRegId);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else {
            log = message.getReason();
        }
    }

    /**
     * Message.obtain takes a pooled Message. The two overloads differ only in the type placed in
     * obj.
     */
    private void sendPushMessage(int what, String message) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = message;
        PyroApp.pushHandler().sendMessage(msg);
    }

    private void sendPushMessage(int what, PushMessage pushMessage) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = pushMessage;
        PyroApp.pushHandler().sendMessage(msg);
    }
}
