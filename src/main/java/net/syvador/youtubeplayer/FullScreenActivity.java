/*
 * Plays YouTube videos or playlists full screen from ids passed in the launching intent, moving
 * through them in order. onCreate reads the intent extras into queues and starts player
 * initialization. onInitializationSuccess loads the first entry and registers a listener; its
 * onError and onVideoEnded callbacks pull the next entry from the same queues. An optional lock
 * button opens TransparentLockActivity for a result and reappears when that activity returns
 * RESULT_OK. Meanwhile TransparentLockActivity calls resume() through the static instance to ask
 * for playback.
 */
package net.syvador.youtubeplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.LinkedList;
import java.util.Queue;

import net.syvador.youtubeplayer.util.ModuleLog;

public class FullScreenActivity extends YouTubeFailureRecoveryActivity {
	/**
	 * Set in onCreate so TransparentLockActivity can reach the running activity through
	 * getInstance().
	 */
	private static FullScreenActivity sInstance = null;
	
	private Context mContext;
	private YouTubePlayerView mPlayerView;
	private Button mBtnLock;
	
	private YouTubePlayer mPlayer;
	/**
	 * Video ids still to play, head first; with repeat on, each played id goes back to the tail,
	 * so the queue never drains.
	 */
	private Queue<String> mVideoQueue = new LinkedList<String>();
	/**
	 * Playlist ids, taken the same way as mVideoQueue; onCreate fills only one of the two queues
	 * per launch.
	 */
	private Queue<String> mPlayListQueue = new LinkedList<String>();
	private boolean mUsingRepeat = false;
	private boolean mIsPlayList = false;
	private boolean mUsingLock = false;
	private String[] mVideoIds = null;
	private String[] mPlayList = null;
	
	/**
	 * Returns the activity stored by onCreate, or a newly constructed object when none has been
	 * stored yet.
	 */
	public static FullScreenActivity getInstance(){
		if(sInstance == null){
			return new FullScreenActivity();
		}
		return sInstance;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(RHelper.getLayout(this, "fullscreen"));
		
		mContext = this;
		sInstance = this;

        // Stored before mPlayerView.initialize below reads it.
        DeveloperKey.DEVELOPER_KEY = getIntent().getStringExtra("developerKey");
        mUsingLock = getIntent().getBooleanExtra("usingLock", false);
        mUsingRepeat = getIntent().getBooleanExtra("usingRepeat", false);
        // A playList extra takes precedence; videoIds is read only when playList is absent.
        if(getIntent().hasExtra("playList")){
        	mIsPlayList = true;
        	mPlayList = getIntent().getStringArrayExtra("playList");
        	for(int i=0; i<mPlayList.length; i++){
        		mPlayListQueue.offer(mPlayList[i]);
        	}
        }else{
        	mIsPlayList = false;
        	if(getIntent().hasExtra("videoIds")){
        		mVideoIds =  getIntent().getStringArrayExtra("videoIds");
        		for(int i=0; i<mVideoIds.length; i++){
        			mVideoQueue.offer(mVideoIds[i]);
        		}
        	}
        }
        
        mBtnLock = findViewById(RHelper.getId(this, "btn_lock"));
        mBtnLock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, TransparentLockActivity.class);
				// Request code 1 is not checked on return; onActivityResult looks only at the
				// result code.
				startActivityForResult(intent, 1);
				mBtnLock.setVisibility(View.GONE);
			}
		});
		
		mPlayerView = findViewById(RHelper.getId(this, "player_view"));
        mPlayerView.initialize(DeveloperKey.DEVELOPER_KEY, this);
        
        if(mUsingLock){
        	// leave room on the left for the lock button
        	FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) mPlayerView.getLayoutParams();
        	// Converts 32dp to pixels for the screen density, e.g. 64 px at density 2.0.
        	layoutParam.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, mContext.getResources().getDisplayMetrics());
        	mPlayerView.setLayoutParams(layoutParam);
        	mBtnLock.setVisibility(View.VISIBLE);
        }
	}
	
	public void playVideo(){
		// Does nothing before initialization has delivered a player, or while the player is
		// already playing.
		if(mPlayer != null && mPlayer.isPlaying() == false){
			mPlayer.play();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on a normal resume and also when TransparentLockActivity calls resume(), asking the
		// player to play again.
		playVideo();
	}

	
	public void resume(){
		onResume();
	}
	
	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		mPlayer = player;
		// with repeat on, the head entry is re-queued at the tail before it is played
		if (mIsPlayList) {
			// A restored player keeps its loaded content, so nothing is taken from the queue.
			if(!wasRestored){
				if(mUsingRepeat){
					// Example with repeat: [a,b,c] becomes [a,b,c,a], then poll loads a and leaves
					// [b,c,a].
					mPlayListQueue.offer(mPlayListQueue.peek());
				}
				mPlayer.loadPlaylist(mPlayListQueue.poll());	
			}
		}else{
			if (!wasRestored) {
				if(mUsingRepeat){
					mVideoQueue.offer(mVideoQueue.peek());
				}
				mPlayer.loadVideo(mVideoQueue.poll());
			}
		}
		
		// Without the lock, the player is forced full screen and stays so in landscape; with the
		// lock it stays inside the layout beside the button margin.
		if(mUsingLock == false){
			int controlFlags = player.getFullscreenControlFlags();
			controlFlags |= YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE;
			mPlayer.setFullscreenControlFlags(controlFlags);
			mPlayer.setFullscreen(true);
		}
		mPlayer.setShowFullscreenButton(false);
		
		mPlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
			@Override
			public void onLoading() {
				ModuleLog.d("video loading");
			}
			
			@Override
			public void onLoaded(String videoId) {
			}
			
			@Override
			public void onError(YouTubePlayer.ErrorReason e) {
				ModuleLog.e("ErrorReason " + e.toString());
				// Only embedding-disabled errors skip to the next entry; any other error is just
				// logged.
				if(e == YouTubePlayer.ErrorReason.EMBEDDING_DISABLED){
					if(mIsPlayList){
						if(mPlayer.hasNext()){
							mPlayer.next();
						}
					}else{
						if(!mVideoQueue.isEmpty()){
							if(mUsingRepeat){
								mVideoQueue.offer(mVideoQueue.peek());
							}
							mPlayer.loadVideo(mVideoQueue.poll());
						}
					}
				}
			}
			
			@Override
			public void onVideoStarted() {
				ModuleLog.d("video started");
			}
			
			@Override
			public void onVideoEnded() {
				if(!mIsPlayList){
					ModuleLog.d("ended playlist end next " + mPlayer.hasNext());
					if(!mVideoQueue.isEmpty()){
						if(mUsingRepeat){
							mVideoQueue.offer(mVideoQueue.peek());
						}
						mPlayer.loadVideo(mVideoQueue.poll());
					}
				}else{
					ModuleLog.d("ended video end next " + mPlayer.hasNext());
					// The player goes on through the loaded playlist; the next one waits for its end.
					if(!mPlayer.hasNext() && !mPlayListQueue.isEmpty()){
						if(mUsingRepeat){
							mPlayListQueue.offer(mPlayListQueue.peek());
						}
						mPlayer.loadPlaylist(mPlayListQueue.poll());
					}
				}
			}
			
			@Override
			public void onAdStarted() {
				ModuleLog.d("advertisement started !!! ");
			}
		});
	}

	@Override
	protected YouTubePlayer.Provider getYouTubePlayerProvider() {
		return mPlayerView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// TransparentLockActivity's button sets RESULT_OK; the request code is ignored.
		if (resultCode == RESULT_OK) {
			if(mUsingLock){
				mBtnLock.setVisibility(View.VISIBLE);	
			}
		}
	}
}
