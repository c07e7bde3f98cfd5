/*
 * Screen where a teacher fills in a teaching reflection. It collects a start and end time from a
 * bottom-sheet picker, three text answers, and up to three images for each of two grids. Picked
 * images are uploaded at once through the presenter, and each upload reply (showAvatar) adds a
 * server-named item to whichever grid the shared type field points at. Submit checks the times and
 * texts, gathers the uploaded image names into a RefrectCommit and sends it. A success reply flags
 * the list screen for reload and closes this one. The presenter's event bus is registered only
 * between onResume and onPause.
 */
package com.selrolin.studyeasily.ui.mine.teacher.reflection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selrolin.studyeasily.actions.TeachRefleAction;
import com.selrolin.studyeasily.adapter.ImagePickerAdapter;
import com.selrolin.studyeasily.model.AvatarDto;
import com.selrolin.studyeasily.model.ReflectDetailDto;
import com.selrolin.studyeasily.model.ReflectDto;
import com.selrolin.studyeasily.model.ReturnDto;
import com.selrolin.studyeasily.model.commit.RefrectCommit;
import com.selrolin.studyeasily.ui.impl.ReflectView;
import com.selrolin.studyeasily.util.base.UserBaseActivity;
import com.selrolin.studyeasily.util.data.MySp;
import com.selrolin.studyeasily.util.dialog.PicturesDialog;
import com.selrolin.studyeasily.util.imageloader.GlideImageLoader;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.CheckNetwork;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.base.ActivityStack;
import com.syrator.garylianglib.util.cusview.EmptyView;
import com.syrator.garylianglib.util.data.ResUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddTeachingReflectionActivity extends UserBaseActivity<TeachRefleAction> implements ReflectView {

    @BindView(R.id.top_view)
    public View topView;

    @BindView(R.id.f_title_tv)
    public TextView fTitleTv;

    @BindView(R.id.et_problem)
    public EditText etProblem;

    @BindView(R.id.et_results)
    public EditText etResults;

    @BindView(R.id.et_solution)
    public EditText etSolution;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rv_problem)
    public RecyclerView rv_problem;

    @BindView(R.id.rv_results)
    public RecyclerView rv_results;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    //开始时间,结束时间
    @BindView(R.id.time_start_tv)
    public TextView timeStartTv;
    @BindView(R.id.time_end_tv)
    public TextView timeEndTv;

    /**
     * Image cap for each grid. configImagePicker uses it as the first picker limit, and each grid
     * click passes only what remains: with 3 here and 1 image shown, the picker allows 2.
     */
    public int maxSelectCount = 3;
    /**
     * Lists returned by the picker for the problem grid and the results grid. In showAvatar their
     * sizes mark when a batch of uploads has finished.
     */
    public ArrayList<ImageItem> images = null, resultPickedImages = null;
    public TimePickerView timePicker;

    /**
     * Grid that the current pick, preview or upload belongs to: 1 is the problem grid, 2 the
     * results grid. It is set on each grid click and read when picker results and upload replies
     * arrive.
     */
    public int type = 1;
    /**
     * Epoch milliseconds of the chosen times. A value of 0 means no time has been chosen yet, and
     * submit refuses to send.
     */
    public long startTime = 0, endTime = 0;
    /**
     * startCalendar is where the picker opens and minCalendar is its lower bound. Choosing a start
     * time moves both to that time.
     */
    public Calendar startCalendar, minCalendar;
    /**
     * Sent as the course chapter id. It is -1 when the launching intent has no "id" extra.
     */
    public int id;

    public ImagePickerAdapter adapter;
    public ImagePickerAdapter resultImageAdapter;
    /**
     * Count of upload replies received so far in the current problem-grid batch.
     */
    public int number = 0;
    public ArrayList<ImageItem> problemImageItems;
    public ArrayList<ImageItem> resultImageItems;

    /**
     * Same batch counter as number, but for the results grid.
     */
    public int pendingResultUploads;

    @Override
    public int intiLayout() {
        return R.layout.activity_teaching_reflection_add;
    }

    @Override
    public void initTitlebar() {
        super.initTitlebar();
        fTitleTv.setText(ResUtil.getString(R.string.new_teaching_reflection));

        mImmersionBar.setStatusBarView(this, topView);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack holds the activity only through a weak reference, so the stack does not keep
        // it alive.
        ActivityStack.getInstance().addActivity(new WeakReference<Activity>(this));
        initPage();
    }

    @Override
    public void init() {
        super.init();
        mContext = this;
        mActicity = this;

        // Sets up the shared ImagePicker singleton before either grid can open it.
        configImagePicker();
        problemImageItems = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, problemImageItems, maxSelectCount);
        // Four images per row.
        rv_problem.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_problem.setAdapter(adapter);

        id = getIntent().getIntExtra("id", -1);

        resultImageItems = new ArrayList<>();
        resultImageAdapter = new ImagePickerAdapter(this, resultImageItems, maxSelectCount);
        rv_results.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_results.setAdapter(resultImageAdapter);
    }

    @Override
    public void loadView() {
        super.loadView();

        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemDelete(int position) {
                // Deleting drops the item from the local list only, and setImages redraws the grid
                // from that same list.
                problemImageItems.remove(position);
                adapter.setImages(problemImageItems);
            }

            @Override
            public void onItemClick(View view, int position) {
                // Passes the free slots, so the picker cannot push the grid past maxSelectCount.
                chooseOrPreviewImage(position, 1, maxSelectCount - problemImageItems.size(), adapter);
            }
        });

        resultImageAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemDelete(int position) {
                resultImageItems.remove(position);
                resultImageAdapter.setImages(resultImageItems);
            }

            @Override
            public void onItemClick(View view, int position) {
                chooseOrPreviewImage(position, 2, maxSelectCount - resultImageItems.size(), resultImageAdapter);
            }
        });
    }

    public final void configImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);            //不裁剪
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxSelectCount);      //最大选择数量
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);          //裁剪框的宽度
        imagePicker.setFocusHeight(800);         //裁剪框的高度
        imagePicker.setOutPutX(280);
        imagePicker.setOutPutY(280);
    }

    @OnClick({R.id.time_start_tv, R.id.time_end_tv, R.id.submit_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.time_start_tv:
                // Each click on the start label resets the picker to open at the current time. The
                // lower bound goes back to the fixed 1970 date, where month index 1 follows
                // Calendar's 0-based months.
                startCalendar = Calendar.getInstance();
                minCalendar = Calendar.getInstance();
                minCalendar.set(1970, 1, 23, 0, 0);
                showTimePicker(startCalendar, minCalendar, 1);
                break;
            case R.id.time_end_tv:
                // Reuses the calendars from the last start pick, so the end picker opens at the
                // chosen start and cannot go earlier than it.
                showTimePicker(startCalendar, minCalendar, 2);
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    public final void submit() {
        // Both times must be chosen, and start must be strictly before end. Equal times are
        // rejected.
        if (startTime == 0 || endTime == 0) {
            showToast(getString(R.string.activity_reflection_add_start_end_time_selected));
            return;
        }

        if (startTime >= endTime) {
            showToast(getString(R.string.teaching_problem_start_limit_time));
            return;
        }

        String strProblem = etProblem.getText().toString().trim();
        // Each answer must have at least 10 characters after trimming. For example, "too short"
        // has 9, so the toast shows and submit stops there.
        if (TextUtils.isEmpty(strProblem)||strProblem.length()<10) {
            showToast(R.string.teaching_problem_input);
            return;
        }
        String strSolution = etSolution.getText().toString().trim();
        if (TextUtils.isEmpty(strSolution)||strSolution.length()<10) {
            showToast(R.string.teaching_problem_summary_input);
            return;
        }
        String strEffect = etResults.getText().toString().trim();
        if (TextUtils.isEmpty(strEffect)||strEffect.length()<10) {
            showToast(R.string.et_results_text_hint);
            return;
        }

        // The commit carries the server names stored by showAvatar, not local file paths.
        List<String> questionImgs = new ArrayList<>();
        List<ImageItem> ls = adapter.getImages();
        for (int i = 0; i < ls.size(); i++) {
            questionImgs.add(ls.get(i).getName());
        }

        List<String> effectImgs = new ArrayList<>();
        ls = resultImageAdapter.getImages();
        for (int i = 0; i < ls.size(); i++) {
            effectImgs.add(ls.get(i).getName());
        }

        RefrectCommit commit = new RefrectCommit();
        commit.setStartTime(startTime);
        commit.setEndTime(endTime);
        commit.setCourseChapterId(id);
        commit.setQuestion(strProblem);
        commit.setSolution(strSolution);
        commit.setEffect(strEffect);
        commit.setEffectImgs(effectImgs);
        commit.setQuestionImgs(questionImgs);

        // Nothing is sent while offline. The reply arrives in showReturn or in onError.
        if (CheckNetwork.checkNetwork(this)) {
            presenter.createReflection(MySp.getToken(this), commit);
        }

    }

    public final void chooseOrPreviewImage(int position, int type, int maxSelectCount, ImagePickerAdapter adapter) {
        // The grid is recorded in type for both cases. -1 is the add cell and opens the
        // camera/album chooser. Any other position previews the grid's images.
        this.type = type;
        if (position == -1) {
            showPictureDialog(maxSelectCount);
        } else {
            // Preview opens on the grid's current items. Its result, request 101, replaces that
            // grid's list in onActivityResult.
            Intent intent1 = new Intent(this, ImagePreviewDelActivity.class);
            intent1.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent1.putExtra("selected_image_position", position);
            intent1.putExtra("extra_from_items", true);
            startActivityForResult(intent1, 101);
        }
    }

    public final void showPictureDialog(int maxSelectCount) {
        Dialog dialog = new PicturesDialog(this, R.style.BorderLessDialog);
        ((PicturesDialog) dialog).setOnClickListener(new PicturesDialog.OnClickListener() {
            @Override
            public void onCameraClick() {
                openCamera(maxSelectCount);
            }

            @Override
            public void onGalleryClick() {
                openGallery(maxSelectCount);
            }
        });
        dialog.show();
    }

    public final void openCamera(int maxSelectCount) {
        // The singleton's limit is reset on every open, so the picker allows only the slots still
        // free in the chosen grid.
        ImagePicker.getInstance().setSelectLimit(maxSelectCount);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Asks the grid screen to go straight to the camera. Both paths return under request 100.
        intent.putExtra("TAKE", true); // 是否是直接打开相机
        startActivityForResult(intent, 100);
    }

    public final void openGallery(int maxSelectCount) {
        ImagePicker.getInstance().setSelectLimit(maxSelectCount);
        Intent intent1 = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent1, 100);
    }

    public final void uploadImages(List<ImageItem> images) {
        // When offline nothing is uploaded and the loading view is never shown.
        if (!CheckNetwork.checkNetwork2(mContext)) return;
        // Counters restart for this batch. showAvatar compares them with the picked list size to
        // decide when to hide the loading view.
        number = 0;
        pendingResultUploads = 0;
        emptyView.setLoadingShowing(true);
        for (int i = 0; i < images.size(); i++) {
            // The network is checked again before each single upload.
            if (CheckNetwork.checkNetwork2(mContext))
                presenter.uploadImage(MySp.getToken(mActicity), images.get(i).path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result (1004 with request 100) starts uploads for the picked images. A preview
        // result (1005 with request 101) replaces the grid's list with the items that came back.
        if (resultCode == 1004) {
            // 选择图片返回
            if (data != null && requestCode == 100) {
                switch (type) {
                    case 1:
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (images != null) {
                            uploadImages(images);
                        }
                        break;
                    case 2:
                        resultPickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (resultPickedImages != null) {
                            uploadImages(resultPickedImages);
                        }
                        break;
                }

            }
        } else if (resultCode == 1005) {
            // 预览返回
            if (data != null && requestCode == 101) {
                switch (type) {
                    case 1:
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                        if (images != null) {
                            // clear plus addAll keeps the same list object that the adapter was
                            // built with.
                            problemImageItems.clear();
                            problemImageItems.addAll(images);
                            adapter.setImages(problemImageItems);
                        }
                        break;
                    case 2:
                        resultPickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                        if (resultPickedImages != null) {
                            resultImageItems.clear();
                            resultImageItems.addAll(resultPickedImages);
                            resultImageAdapter.setImages(resultImageItems);
                        }
                        break;
                }

            }
        }
    }

    @Override
    public void showReturn(ReturnDto bean) {
        emptyView.hide();
        // Static flag that tells the list screen to reload.
        TeachingReflectionActivity.sNeedReload = true;

        showToast(bean.getMsg());
        finish();
    }

    @Override
    public void showAvatar(AvatarDto bean) {
        // Each reply becomes an item whose name is the server name and whose path is the server
        // src. For example, with three images picked for grid 1, after the third reply number is
        // 3, equal to images.size(), so loading hides and the counter resets.
        switch (type) {
            case 1:
                number++;
                ImageItem imageItem = new ImageItem();
                imageItem.name = bean.getData().getName();
                imageItem.path = bean.getData().getSrc();
                problemImageItems.add(imageItem);
                if (images.size() == number) {
                    emptyView.hide();
                    number = 0;
                }
                adapter.setImages(problemImageItems);
                break;
            case 2:
                pendingResultUploads++;
                ImageItem imageItem1 = new ImageItem();
                imageItem1.name = bean.getData().getName();
                imageItem1.path = bean.getData().getSrc();
                resultImageItems.add(imageItem1);
                if (resultPickedImages.size() == pendingResultUploads) {
                    emptyView.hide();
                    pendingResultUploads = 0;
                }
                resultImageAdapter.setImages(resultImageItems);
                break;
        }
    }

    @Override
    public void showReflectDetail(ReflectDetailDto bean) {

    }

    @Override
    public void showReflect(ReflectDto bean) {

    }

    @Override
    public void onError(String msg, int errorCode) {
        // Hides the loading view so that a failed upload or submit does not leave it showing.
        emptyView.hide();

        showToast(msg);
    }

    @Override
    public TeachRefleAction createPresenter() {
        return new TeachRefleAction(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter registers for bus events only while the screen is in front.
        if (presenter != null) {
            presenter.registerEventBus();
        }
        L.e("lgh", "onResume  = true");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
    }

    public final void showTimePicker(Calendar startCalendar, Calendar minCalendar, int state) {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar endDate = Calendar.getInstance();
        // Upper bound is 23:59 on the last day of the current year.
        endDate.set(endDate.get(Calendar.YEAR), 11, 31, 23, 59);

        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same pattern is used for both labels.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                switch (state) {
                    case 1:
                        startTime = date.getTime();
                        // These are the same Calendar objects held in the fields, so the next end
                        // pick opens at this start time and is bounded by it.
                        minCalendar.setTime(date);
                        startCalendar.setTime(date);
                        timeStartTv.setText(format.format(date));
                        break;
                    case 2:
                        endTime = date.getTime();
                        timeEndTv.setText(format.format(date));
                        break;
                }
            }
        });
        pvTime.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        });
        // Opens at startCalendar and limits choices to minCalendar through endDate. The type array
        // shows year through minute and hides seconds.
        pvTime.setDate(startCalendar)
                .setRangDate(minCalendar, endDate)
                .setCancelColor(getResources().getColor(R.color.textcolor_2))
                .setSubmitColor(Color.BLACK).setDividerColor(Color.BLACK)
                .setType(new boolean[]{true, true, true, true, true, false}).isDialog(true);

        // A new picker is built on every click and replaces the previous one.
        timePicker = pvTime.build();
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            // Full width and anchored to the bottom, so the dialog appears as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.SlideTimeAnim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        timePicker.show();
    }

}
