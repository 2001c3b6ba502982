/*
 * Test screen whose buttons each run one operation of the download manager or the hot-tracks API,
 * logging to Logcat where there is output. In onCreate it also subscribes to the manager's stream
 * of finished-task flags and logs when a true flag arrives.
 */
package cn.raltano.pyro.download;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.HotTracksPagin;
import cn.raltano.pyro.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TestActitivty extends AppCompatActivity {

  /**
   * Filled by the save button's successful fetch of page 1.
   */
  private HotTracksPagin hotTracksPagin = null;
  private Button mBtnSaveDatabase;
  private Button mBtnGetCount;
  private Button mBtnGetTrackList;
  private Button mBtnDeleteAll;
  private Button mBtnResumeTask;
  private Button mBtnRecovery;
  private Button mBtnGetAll;
  private Button mBtnDeleteObject;
  private Button mBtnDeleteId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_database_test);
    mBtnSaveDatabase = (Button) findViewById(R.id.btn_save_database);
    mBtnGetAll = (Button) findViewById(R.id.btn_get_all);
    mBtnDeleteObject = (Button) findViewById(R.id.btn_delete_object);
    mBtnDeleteId = (Button) findViewById(R.id.btn_delete_id);
    mBtnGetCount = (Button) findViewById(R.id.btn_get_count);
    mBtnGetTrackList = (Button) findViewById(R.id.btn_get_track_list);
    mBtnDeleteAll = (Button) findViewById(R.id.btn_delete_all);
    mBtnResumeTask = (Button) findViewById(R.id.btn_resume_tasks);
    mBtnRecovery = (Button) findViewById(R.id.btn_pause_all);
    mBtnSaveDatabase.setOnClickListener(v -> {
      // Requests page 1 with an empty second argument; doOnSuccess stores the page and doOnError
      // shows the error message through ErrorConsumer.
      ApiUtil.getHotTracksPagin(1, "")
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSuccess(hotTracksPagin1 -> {
            hotTracksPagin = hotTracksPagin1;
          })
          .doOnError(ErrorConsumer.consume(this, (re, errMsg) -> Utils.showToast(errMsg)))
          .subscribe();
    });

    mBtnGetAll.setOnClickListener(v -> {
      // Logs the list's string form in a single line.
      Log.i("Get Downloaded", "Get downloaded = " + PyroApp.pyroDownloadManager().getDownloadedTrackList(TestActitivty.this));
    });

    mBtnDeleteObject.setOnClickListener(v -> {
      // Does nothing when the downloaded list is empty.
      if (PyroApp.pyroDownloadManager().getDownloadedTrackList(TestActitivty.this).isEmpty()) {
        return;
      }
      PyroApp.pyroDownloadManager().deleteDownloadedTrack(TestActitivty.this,
              PyroApp.pyroDownloadManager().getDownloadedTrackList(TestActitivty.this).get(0));
    });

    mBtnDeleteId.setOnClickListener(v -> {
      // Same lookup as above, but deletes by track id instead of by entity. It also does nothing on an
      // empty list.
      if (PyroApp.pyroDownloadManager().getDownloadedTrackList(TestActitivty.this).isEmpty()) {
        return;
      }
      PyroApp.pyroDownloadManager().deleteDownloadedTrack(TestActitivty.this,
              PyroApp.pyroDownloadManager().getDownloadedTrackList(TestActitivty.this).get(0).getMTrackId());
    });

    mBtnGetCount.setOnClickListener(v -> {
      // The queue list is returned and discarded; the button only exercises the call.
      PyroApp.pyroDownloadManager().getQueueList(TestActitivty.this);
    });

    mBtnGetTrackList.setOnClickListener(v -> {
      PyroApp.pyroDownloadManager().getDownloadedTrackList(TestActitivty.this);
    });

    mBtnDeleteAll.setOnClickListener(v -> {
      // Cancels every download the manager holds for this context.
      PyroApp.pyroDownloadManager().cancelAllDownload(TestActitivty.this);
    });

    mBtnResumeTask.setOnClickListener(v -> {
    });

    mBtnRecovery.setOnClickListener(v -> {
      // Same recovery call that PyroDownloadListener makes once connectivity returns after error
      // code 15.
      PyroApp.pyroDownloadManager().recoveryDownloadsTask(TestActitivty.this);
    });

    // Flags are delivered on the main thread; only true is logged and false is ignored.
    PyroApp.pyroDownloadManager().observeDownloadTasksFinished(TestActitivty.this)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(finish -> {
          if (finish) {
            Log.i("Activity task stop", "Activity task stop");
          }
        });
  }
}
