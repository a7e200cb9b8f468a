/*
 * Receives ad adapter lifecycle events and relays each one to whichever listener is currently held
 * in its three public fields. Display events such as opened, closed, rewarded, video started or
 * completed, left application and loaded go to the sub-listeners of stateListener. Load outcomes
 * go to loadCallback, and initialization outcomes go through adapterContext. Every handler locks
 * this object, so a handler and setLoadCallback never interleave. Each handler does nothing when
 * its target field is null, so an event that arrives while no listener is set is dropped, not
 * queued.
 */
package unnamed;

public final class AdapterStateCallback extends StateCallbackBase implements AdapterCallback {
    public ServiceStateListener stateListener;
    public ConnectionHolder loadCallback;
    public JsContext adapterContext;

    @Override
    public final synchronized void onAdClosed(CallbackContext callbackContext) {
        ServiceStateListener serviceStateListener = this.stateListener;
        if (serviceStateListener != null) {
            // Closing only notifies the close listener; the reward held by rewardListener is not
            // touched here.
            serviceStateListener.closeListener.notifyClosed();
        }
    }

    @Override
    public final void onRewarded(CallbackContext callbackContext, RewardData rewardData) {
        synchronized (this) {
            ServiceStateListener serviceStateListener = this.stateListener;
            if (serviceStateListener != null) {
                // The reward is stored on the reward listener; onRewardCleared later passes null
                // through the same setter to withdraw it.
                serviceStateListener.rewardListener.setReward(rewardData);
            }
        }
    }

    @Override
    public final void onAdLeftApplication(CallbackContext callbackContext) {
        synchronized (this) {
            ServiceStateListener serviceStateListener = this.stateListener;
            if (serviceStateListener != null) {
                serviceStateListener.forwardLeftApplication(callbackContext);
            }
        }
    }

    @Override
    public final void onRewardCleared(CallbackContext callbackContext) {
        synchronized (this) {
            ServiceStateListener serviceStateListener = this.stateListener;
            if (serviceStateListener != null) {
                serviceStateListener.rewardListener.setReward(null);
            }
        }
    }

    @Override
    public final void setLoadCallback(ConnectionHolder connectionHolder) {
        synchronized (this) {
            // Replaces any earlier load callback; onLoadSucceeded and onLoadFailed report to
            // whichever callback was set last, and setting null silences both.
            this.loadCallback = connectionHolder;
        }
    }

    @Override
    public final void onAdOpened(CallbackContext callbackContext) {
        synchronized (this) {
            ServiceStateListener serviceStateListener = this.stateListener;
            if (serviceStateListener != null) {
                serviceStateListener.openedListener.notifyOpened();
            }
        }
    }

    @Override
    public final void onAdLoaded(CallbackContext callbackContext) {
        synchronized (this) {
            ServiceStateListener serviceStateListener = this.stateListener;
            if (serviceStateListener != null) {
                serviceStateListener.loadedListener.notifyLoaded();
            }
        }
    }

    @Override
    public final void onLoadFailed(CallbackContext callbackContext, int i) {
        synchronized (this) {
            ConnectionHolder connectionHolder = this.loadCallback;
            if (connectionHolder != null) {
                // The integer error code is passed through unchanged to the load callback.
                connectionHolder.onFailure(i);
            }
        }
    }

    @Override
    public final void onAdapterInitFailed(CallbackContext callbackContext, int i) {
        synchronized (this) {
            JsContext jsContext = this.adapterContext;
            if (jsContext == null) {
                return;
            }
            // Only the component's name is used, to label the warning; an init failure triggers no
            // listener call or retry here.
            String adapterName = ((ComponentHolder) jsContext.component).name;
            int level = AdLog.LEVEL;
            AdLog.warn("Fail to initialize adapter ".concat(String.valueOf(adapterName)));
        }
    }

    @Override
    public final synchronized void onVideoCompleted(CallbackContext callbackContext) {
        ServiceStateListener serviceStateListener = this.stateListener;
        if (serviceStateListener != null) {
            // Completion is reported as a status on the close listener, while the start of the
            // video goes to the reward listener in onVideoStarted.
            serviceStateListener.closeListener.notifyStatus(StatusCode.VIDEO_COMPLETED);
        }
    }

    @Override
    public final void onLoadSucceeded(CallbackContext callbackContext) {
        synchronized (this) {
            ConnectionHolder connectionHolder = this.loadCallback;
            if (connectionHolder != null) {
                connectionHolder.onSuccess();
            }
        }
    }

    @Override
    public final void onVideoStarted(CallbackContext callbackContext) {
        synchronized (this) {
            ServiceStateListener serviceStateListener = this.stateListener;
            if (serviceStateListener != null) {
                serviceStateListener.rewardListener.notifyStarted();
            }
        }
    }

    @Override
    public final void onAdapterInitialized(CallbackContext callbackContext) {
        synchronized (this) {
            JsContext jsContext = this.adapterContext;
            if (jsContext == null) {
                return;
            }
            // On success, a DeferredTask built from the context's component, delegate owner and
            // target is handed to the service context's executor, so when that work runs depends
            // on the executor, not on this callback.
            ComponentHolder componentHolder = (ComponentHolder) jsContext.component;
            DelegateOwner delegateOwner = (DelegateOwner) jsContext.delegateOwner;
            InitTarget initTarget = (InitTarget) jsContext.target;
            ((ServiceContext) jsContext.serviceContext).executor.execute(new DeferredTask(initTarget, delegateOwner, componentHolder, 20, false));
        }
    }
}
