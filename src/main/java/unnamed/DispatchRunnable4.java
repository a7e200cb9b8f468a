/*
 * Runs one of many unrelated jobs, chosen by the type code given at construction, against a target
 * that run() casts to the class that job expects. Any type without its own case, negatives and
 * values above 28 included, falls to the default job, which completes a ResultHolder. Several jobs
 * repost this same instance through a Handler or View, so one object drives a countdown, scroll or
 * polling loop until its stop condition.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;



import quavotro.antispy.R;
import quavotro.antispy.ui.activities.CameraBlockActivity;
import quavotro.antispy.ui.activities.MainActivity;
import quavotro.antispy.ui.activities.PurchaseActivity2;
import quavotro.antispy.ui.activities.PurchaseActivityNoTrial;

import j$.util.Objects;

import java.lang.ref.ReferenceQueue;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

public final class DispatchRunnable4 implements Runnable {
	/**
	 * Selects the case in run(); if the target is not of the class that case expects, run() fails
	 * with ClassCastException.
	 */
	public final int type;
	public final Object target;

	public DispatchRunnable4(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	public DispatchRunnable4(ConnectionStateHolder holder) {
		this.type = 26;
		Objects.requireNonNull(holder);
		this.target = holder;
	}

	/**
	 * Swaps the pending value for EMPTY under the holder's lock, then dispatches the value it took
	 * after the lock is released.
	 */
	private void drainPendingValue() {
		Object pendingValue;
		synchronized (((PendingValueHolder) this.target).lock) {
			pendingValue = ((PendingValueHolder) this.target).pending;
			((PendingValueHolder) this.target).pending = PendingValueHolder.EMPTY;
		}
		((PendingValueHolder) this.target).dispatch(pendingValue);
	}

	/**
	 * Under the slot's lock, a held slot is released; if it is still held afterwards, state is set
	 * to 1 and deliver() is called. A slot that is not held is left unchanged.
	 */
	private void forceReleaseOnTimeout() {
		ResourceSlot slot = (ResourceSlot) this.target;
		synchronized (slot.lock) {
			if (slot.isHeld()) {
				String.valueOf(slot.id).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
				slot.release();
				if (slot.isHeld()) {
					slot.state = 1;
					slot.deliver();
				}
			}
		}
	}

	public final void run() {
		switch (this.type) {
			case 0: {
				// Hands every cleared reference from the queue to the cleaner
				ReferenceCleaner cleaner = ((ReferenceCleaner) this.target);
				// This loop blocks in remove() and ends when the thread is interrupted.
				while (true) {
					try {
						// The queue is stored in the field viewProvider; remove() blocks with no
						// timeout until an entry is enqueued.
						cleaner.processEntry(((ReferenceEntry) ((ReferenceQueue) cleaner.viewProvider).remove()));
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return;
					}
				}
			}
			case 1: {
				// One auto-scroll step; reschedules itself on the next animation frame
				SmoothScroller scroller = ((SmoothScroller) this.target);
				ScrollableView view = scroller.view;
				ScrollState state = scroller.state;
				if (scroller.running) {
					// On the first step, timing is reset: lastTime of -1 means no stop time is set
					// yet, and startTime begins at the current time.
					if (scroller.first) {
						state.timestamp = AnimationUtils.currentAnimationTimeMillis();
						state.lastTime = -1;
						state.startTime = state.timestamp;
						state.progress = 0.5f;
						scroller.first = false;
					}
					// Scrolling continues while no stop time is set or fewer than duration ms have
					// passed since it, and while the view can still scroll; otherwise running is
					// cleared and nothing reposts this runnable.
					if (((state.lastTime <= 0) || (AnimationUtils.currentAnimationTimeMillis() <= (state.lastTime + state.duration))) && scroller.isScrollable()) {
						// The cancel event is sent only once, ending any gesture the view is
						// tracking before the list moves.
						if (scroller.sendTouch) {
							scroller.sendTouch = false;
							long uptimeMillis = SystemClock.uptimeMillis();
							// action 3 is ACTION_CANCEL
							MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0, 0, 0);
							view.onTouchEvent(cancelEvent);
							cancelEvent.recycle();
						}
						if (state.startTime != 0) {
							long now = AnimationUtils.currentAnimationTimeMillis();
							float value = state.interpolate(now);
							long elapsed = now - state.startTime;
							state.startTime = now;
							// The delta is elapsed ms times 4v-4v² times scale, and the cast
							// truncates it. That factor is 0 at v=0 and at v=1 and peaks at 1 when
							// v=0.5; for example, 16 ms at v=0.5 with scale 2 gives 32.
							int delta = ((int) (elapsed * (value * 4.0F + -4.0F * value * value) * state.scale));
							scroller.listView.scrollListBy(delta);
							WeakHashMap tagCache = ViewTagStore.tags;
							// This is the only repost, so the loop also stops when startTime is 0.
							view.postOnAnimation(this);
						} else {
							Log2.reportError("Cannot compute scroll delta before calling start()");
						}
					} else {
						scroller.running = false;
					}
				}
				break;
			}
			case 2: {
				((BottomSheetSettler) this.target).pending = false;
				BottomSheetBehavior behavior = ((BottomSheetBehavior) ((BottomSheetSettler) this.target).behavior);
				DragHelper dragHelper = behavior.i0;
				// While the drag helper still reports settling, settle is called again on the same
				// target.
				if ((dragHelper != null) && (dragHelper.continueSettling())) {
					((BottomSheetSettler) this.target).settle(((BottomSheetSettler) this.target).target);
				} else if (behavior.h0 == 2) {
					behavior.K(((BottomSheetSettler) this.target).target);
				}
				break;
			}
			case 3: {
				Handler handler = ((CameraBlockActivity) this.target).mainHandler;
				// Polls every 100 ms until isActive becomes true. It then clears both handlers'
				// queued work, releases the camera and finishes the activity.
				if (!CameraBlockActivity.isActive) {
					handler.postDelayed(this, 100);
				} else {
					handler.removeCallbacksAndMessages(null);
					((CameraBlockActivity) this.target).delayHandler.removeCallbacksAndMessages(null);
					if (((CameraBlockActivity) this.target).camera != null) {
						// Exceptions from stopPreview or release are ignored, so the flag reset
						// and finish() still run.
						try {
							((CameraBlockActivity) this.target).camera.stopPreview();
							((CameraBlockActivity) this.target).camera.release();
							((CameraBlockActivity) this.target).camera = null;
						} catch (Exception e) {
						}
					}
					CameraBlockActivity.isForeground = false;
					((CameraBlockActivity) this.target).finish();
				}
				break;
			}
			case 4: {
				SessionSyncer syncer = ((SessionSyncer) this.target);
				boolean ready;
				// The readiness check and the busy mark happen together under the syncer's monitor
				// and cannot interleave with another thread synchronized on it.
				synchronized (syncer) {
					ready = syncer.isReady();
					if (ready) {
						syncer.setBusy(true);
					}
				}
				if (ready) {
					SessionInfo session = syncer.sessionProvider.getSession();
					syncer.clock.getClass();
					long currentTimeMillis = System.currentTimeMillis();
					Date now = new Date(currentTimeMillis);
					// Work starts only once the current time has reached session.timestamp; before
					// that, finish() is called instead.
					if (!now.before(session.timestamp)) {
						PendingTask activeTask = (((ConfigSource) syncer.lazyJob).fetchActive());
						PendingTask defaultsTask = (((ConfigSource) syncer.lazyJob).fetchDefaults());
						// Once both fetches complete, a FetchContinuation runs on gateProvider,
						// and a type-5 DispatchListener is attached to its result.
						PendingTask combinedTask = TaskUtils.whenAll(activeTask, defaultsTask).continueWithTask(syncer.gateProvider, new FetchContinuation(syncer, activeTask, defaultsTask, 0));
						TaskUtils.whenAll(combinedTask).addOnCompleteListener(syncer.gateProvider, new DispatchListener(5, syncer, combinedTask));
					} else {
						syncer.finish();
					}
				}
				break;
			}
			case 5: {
				CountdownTimer timer = ((CountdownTimer) this.target);
				long remaining = timer.clock.getRemainingMillis();
				// Remaining ms are split into hours mod 24, minutes mod 60 and seconds mod 60, so
				// whole days are dropped. For example, 90061000 ms gives 25 h, 1 min and 1 s,
				// shown as 01:01:01.
				long hours = remaining / 3600000L % 24L;
				long minutes = remaining / 60000L % 60L;
				long seconds = remaining / 1000L % 60L;
				Object[] timeParts = new Object[3];
				timeParts[0] = Long.valueOf(hours);
				timeParts[1] = Long.valueOf(minutes);
				timeParts[2] = Long.valueOf(seconds);
				String text = String.format(Locale.US, "%02d:%02d:%02d", timeParts);
				((TextView) timer.binding.countdownText).setText(text);
				// This case reposts unconditionally, even when the remaining time is zero or less,
				// unlike cases 16 to 18.
				timer.handler.postDelayed(this, 1000);
				break;
			}
			case 6:
				((DialogHelper) this.target).onDismissListener.onDismiss(((DialogHelper) this.target).dialog);
				break;
			case 7: {
				// Polls every 3 s while monitoring. During a call it unmutes the mic, if
				// muteMicrophone is set, and releases the recorders. Outside a call it mutes the
				// mic and, with blockRecording on and no recorder held, starts the recorders when
				// getActiveState() is 0.
				MicBlocker muter = (MicBlocker) this.target;
				try {
					AudioManager audioManager = muter.audioManager;
					int mode = audioManager.getMode();
					if (muter.monitoring) {
						// modes 2 and 3 are an ongoing call
						if ((mode == 2) || (mode == 3)) {
							// Releasing happens only if some recorder is held or the mic is muted;
							// otherwise a call changes nothing.
							if (muter.micRecord != null || muter.camcorderRecord != null || muter.recognitionRecord != null || muter.communicationRecord != null || muter.unprocessedRecord != null || audioManager.isMicrophoneMute()) {
								if (muter.muteMicrophone) {
									try {
										audioManager.setMicrophoneMute(false);
									} catch (Exception e) {
										ErrorLogger.getInstance().log(e);
									}
								}
								muter.releaseRecorders();
							}
						} else {
							if (muter.muteMicrophone) {
								if (!audioManager.isMicrophoneMute()) {
									audioManager.setMicrophoneMute(true);
								}
							}
							if (muter.blockRecording) {
								// The nested checks require all five recorder fields to be null.
								// releaseRecorders then runs before startRecorders.
								if (muter.micRecord == null) {
									if (muter.camcorderRecord == null) {
										if (muter.recognitionRecord == null) {
											if (muter.communicationRecord == null) {
												if (muter.unprocessedRecord == null) {
													muter.releaseRecorders();
													if ((muter.getActiveState()) == 0) {
														muter.startRecorders();
													}
												}
											}
										}
									}
								}
							}
						}
					}
					// The repost needs both a handler and monitoring set to true, so clearing
					// monitoring ends the loop after the current step.
					if ((muter.handler != null) && (muter.monitoring)) {
						muter.handler.postDelayed(this, 3000);
					}
				} catch (Exception e) {
					ErrorLogger.getInstance().log(e);
				}
				break;
			}
			case 8:
				((PulseDrawable) this.target).refresh(true);
				((PulseDrawable) this.target).invalidateSelf();
				break;
			case 9: {
				// Peeks the drawer from its edge and cancels touches on the children
				DrawerHelper helper = ((DrawerHelper) this.target);
				DrawerLayout layout = helper.drawerLayout;
				int edgeSize = helper.dragger.edgeSize;
				int gravity = helper.gravity;
				boolean leftEdge = true;
				// Only Gravity.LEFT counts as the left edge; any other value, START included, is
				// treated as the right edge.
				if (gravity != Gravity.LEFT) {
					leftEdge = false;
				}
				View drawer;
				int targetLeft;
				if (!leftEdge) {
					drawer = layout.findDrawerWithGravity(Gravity.RIGHT);
					targetLeft = (layout.getWidth() - edgeSize);
				} else {
					drawer = layout.findDrawerWithGravity(Gravity.LEFT);
					// The left drawer's target is its negative width plus edgeSize, so that only
					// edgeSize pixels show. For example, width 300 and edge 20 give -280.
					targetLeft = ((drawer == null ? 0 : (-drawer.getWidth())) + edgeSize);
				}
				// The drawer peeks only while it is less exposed than the target, so a drawer
				// already open further is not pulled back.
				if ((drawer != null) && ((leftEdge && drawer.getLeft() < targetLeft) || (!leftEdge && drawer.getLeft() > targetLeft))) {
					if (layout.getDrawerLockMode(drawer) == DrawerLayout.LOCK_MODE_UNLOCKED) {
						DrawerParams params = (DrawerParams) drawer.getLayoutParams();
						helper.dragger.smoothSlideViewTo(drawer, targetLeft, drawer.getTop());
						params.peeking = true;
						layout.invalidate();
						int otherGravity;
						if (gravity != Gravity.LEFT) {
							otherGravity = Gravity.LEFT;
						} else {
							otherGravity = Gravity.RIGHT;
						}
						View otherDrawer = layout.findDrawerWithGravity(otherGravity);
						if (otherDrawer != null) {
							layout.closeDrawer(otherDrawer, true);
						}
						// A single ACTION_CANCEL goes to every child, and the flag set afterwards
						// makes later runs skip this step.
						if (!layout.childrenCanceledTouch) {
							long uptimeMillis = SystemClock.uptimeMillis();
							MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0, 0, 0);
							int childCount = layout.getChildCount();
							int index = 0;
							while (index < childCount) {
								layout.getChildAt(index).dispatchTouchEvent(cancelEvent);
								index++;
							}
							cancelEvent.recycle();
							layout.childrenCanceledTouch = true;
						}
					}
				}
				break;
			}
			case 10:
				((ScrollableView) this.target).hoverRunnable = null;
				((ScrollableView) this.target).drawableStateChanged();
				break;
			case 11: {
				ValueAnimator animator = ((AnimatorHolder) this.target).animator;
				int state = ((AnimatorHolder) this.target).state;
				// State 1 cancels the running animation and falls through to state 2; any other
				// state returns unchanged. Both then set state 3 and animate from the current
				// value to 0 over 500 ms.
				switch (state) {
					case 1:
						animator.cancel();
					case 2:
						break;
					default:
						return;
				}
				((AnimatorHolder) this.target).state = 3;
				float[] values = new float[2];
				values[1] = 0;
				values[0] = (Float) animator.getAnimatedValue();
				animator.setFloatValues(values);
				animator.setDuration(500);
				animator.start();
				break;
			}
			case 12:
				if (((FragmentHolder) this.target).hostView != null) {
					((FragmentHolder) this.target).requireHost().getClass();
				}
				break;
			case 13:
				((MenuHolderBase) this.target).updateMenu(true);
				break;
			case 14:
				((ReadyHolder) this.target).updatePosted = false;
				((ReadyHolder) this.target).update();
				break;
			case 15:
				this.drainPendingValue();
				break;
			case 16: {
				MainActivity activity = ((MainActivity) this.target);
				long remaining = activity.discountManager.getRemainingMillis();
				long hours = remaining / 3600000L % 24L;
				long minutes = remaining / 60000L % 60L;
				long seconds = remaining / 1000L % 60L;
				Object[] timeParts = new Object[3];
				timeParts[0] = Long.valueOf(hours);
				timeParts[1] = Long.valueOf(minutes);
				timeParts[2] = Long.valueOf(seconds);
				String text = String.format(Locale.US, "%02d:%02d:%02d", timeParts);
				((MainContentBinding) activity.binding.contentBinding).countdownText.setText(text);
				// At zero or below, the countdown is hidden (8 is View.GONE) and the upgrade icon
				// and text change. Otherwise the job reposts after one second, so the loop stops
				// on its own at expiry.
				if (remaining <= 0) {
					((MainContentBinding) activity.binding.contentBinding).upgradeIcon.setImageResource(R.drawable.upgrade);
					((MainContentBinding) activity.binding.contentBinding).upgradeText.setText(R.string.upgrade_for_free);
					((MainContentBinding) activity.binding.contentBinding).countdownText.setVisibility(8);
				} else {
					activity.handler.postDelayed(this, 1000);
				}
				break;
			}
			case 17: {
				PurchaseActivity2 activity = ((PurchaseActivity2) this.target);
				long remaining = activity.subscriptionHelper.getRemainingMillis();
				long hours = remaining / 3600000L % 24L;
				long minutes = remaining / 60000L % 60L;
				long seconds = remaining / 1000L % 60L;
				Object[] timeParts = new Object[3];
				timeParts[0] = Long.valueOf(hours);
				timeParts[1] = Long.valueOf(minutes);
				timeParts[2] = Long.valueOf(seconds);
				String text = String.format(Locale.US, "%02d:%02d:%02d", timeParts);
				activity.binding.tvPurchaseDiscountTimer.setText(text);
				// At expiry the discount views are hidden (8 is GONE) and the title is shown (0 is
				// VISIBLE). No repost follows, so ticking stops.
				if (remaining <= 0) {
					activity.binding.lyPurchaseDiscount.setVisibility(8);
					activity.binding.tvTitle.setVisibility(0);
					activity.binding.tvDiscounted1.setVisibility(8);
					activity.binding.tvDiscounted2.setVisibility(8);
					activity.binding.tvDiscountedLifetime.setVisibility(8);
					activity.binding.tvPriceDiscount1.setVisibility(8);
					activity.binding.tvPriceDiscount2.setVisibility(8);
					activity.binding.tvPriceDiscountLifetime.setVisibility(8);
				} else {
					activity.handler.postDelayed(this, 1000);
				}
				break;
			}
			case 18: {
				PurchaseActivityNoTrial activity = ((PurchaseActivityNoTrial) this.target);
				long remaining = activity.promoState.getRemainingMillis();
				long hours = remaining / 3600000L % 24L;
				long minutes = remaining / 60000L % 60L;
				long seconds = remaining / 1000L % 60L;
				Object[] timeParts = new Object[3];
				timeParts[0] = Long.valueOf(hours);
				timeParts[1] = Long.valueOf(minutes);
				timeParts[2] = Long.valueOf(seconds);
				String text = String.format(Locale.US, "%02d:%02d:%02d", timeParts);
				activity.binding.tvPurchaseDiscountTimer.setText(text);
				if (remaining <= 0) {
					activity.binding.lyPurchaseDiscount.setVisibility(8);
					activity.binding.tvTitle.setVisibility(0);
					activity.binding.chipMonthlyDiscounted.setVisibility(8);
					activity.binding.chipYearlyDiscounted.setVisibility(8);
					activity.binding.chipLifetimeDiscounted.setVisibility(8);
					activity.binding.tvMonthlySaved.setVisibility(8);
					activity.binding.tvYearlySaved.setVisibility(8);
					activity.binding.tvLifetimeSaved.setVisibility(8);
					activity.binding.tvLifetimePrice.setVisibility(8);
				} else {
					activity.handler.postDelayed(this, 1000);
				}
				break;
			}
			case 19:
				((ListHolder) this.target).owner.onItemReady(((ListHolder) this.target));
				break;
			case 20:
				((StaggeredGridLayoutManager) this.target).checkForGaps();
				break;
			case 21:
				((Toolbar) this.target).u();
				break;
			case 22: {
				Window.Callback callback = ((MenuHolder) this.target).callback;
				Menu menu = ((MenuHolder) this.target).getPanelMenu();
				PanelMenu panelMenu;
				if (menu instanceof PanelMenu) {
					panelMenu = ((PanelMenu) menu);
				} else {
					panelMenu = null;
				}
				if (panelMenu != null) {
					// Updates are suspended while the menu is rebuilt and resumed in finally, so
					// an exception from the callback still resumes them.
					panelMenu.suspendUpdates();
				}
				try {
					menu.clear();
					// The menu is left empty if either the create or the prepare callback returns
					// false; feature id 0 is Window.FEATURE_OPTIONS_PANEL.
					if ((!callback.onCreatePanelMenu(0, menu)) || (!callback.onPreparePanel(0, null, menu))) {
						menu.clear();
					}
				} finally {
					if (panelMenu != null) {
						panelMenu.resumeUpdates();
					}
				}
				break;
			}
			case 23:
				((DragHelper) this.target).setDragState(0);
				break;
			case 24:
				((ConnectionHolder) this.target).handle();
				break;
			case 25: {
				// The target here is an IndexedRunnable whose own target is the ConnectionHolder;
				// the client's class name becomes part of the disconnect message.
				ConnectionHolder holder = (ConnectionHolder) ((IndexedRunnable) this.target).target;
				String name = holder.client.getClass().getName();
				ApiClient client = holder.client;
				String message = name.concat(" disconnecting because it was signed out.");
				((BaseClient) client).disconnect(message);
				break;
			}
			case 26:
				((ConnectionStateHolder) this.target).listener.onResult(new ConnectionInfo(4, null, null));
				break;
			case 27:
				this.forceReleaseOnTimeout();
				break;
			case 28: {
				SessionRunner runner = ((SessionRunner) this.target);
				Thread.currentThread();
				runner.getClass();
				runner.runPending();
				break;
			}
			default:
				((ResultHolder) this.target).complete();
				break;
		}
		return;
	}
}
