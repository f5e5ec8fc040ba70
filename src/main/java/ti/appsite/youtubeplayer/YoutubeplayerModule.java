/*
 * Exposes a Titanium module method, create, that checks its arguments and launches
 * FullScreenActivity for a result. It reports the outcome to JavaScript as events: a missing
 * developer key or missing ids fire "error" and nothing launches, while a return from the player
 * fires "finish".
 */
package ti.appsite.youtubeplayer;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import net.syvador.youtubeplayer.FullScreenActivity;
import net.syvador.youtubeplayer.util.ModuleLog;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.util.TiActivityResultHandler;
import org.appcelerator.titanium.util.TiActivitySupport;

@Kroll.module(name="Youtubeplayer", id="ti.appsite.youtubeplayer")
public class YoutubeplayerModule extends KrollModule implements TiActivityResultHandler
{
	private static final String TAG = "YoutubeplayerModule";

	@Kroll.method
	public void create(@Kroll.argument(optional=false) HashMap args) {
		// The current activity is cast to TiActivitySupport below, so it must implement that
		// interface.
		Activity activity = TiApplication.getAppCurrentActivity();
		Intent intent = new Intent(activity.getApplicationContext(), FullScreenActivity.class);
		
		// With null args the player is launched without extras.
		if(args != null){
			KrollDict obj = new KrollDict(args);
			String developerKey = obj.getString("developerKey");
			String videoIds[] = obj.getStringArray("videoIds");
			String playList[] = obj.getStringArray("playList");
			// Absent flags default to false.
			boolean usingLock = obj.containsKey("usingLock") ? obj.getBoolean("usingLock") : false; 
			boolean usingRepeat = obj.containsKey("usingRepeat") ? obj.getBoolean("usingRepeat") : false; 
			
			ModuleLog.d("usingLock " + usingLock);
			ModuleLog.d("usingRepeat " + usingRepeat);
			ModuleLog.d("developerKey " + (developerKey != null ? "set" : "null"));
			// Needs a key and at least one non-empty list; e.g. an empty videoIds array with no
			// playList fails here.
			if(developerKey == null || ((videoIds == null || videoIds.length < 1) && (playList == null || playList.length < 1))){
				ModuleLog.e("parameter required");
				HashMap<String, String> hashMap = new HashMap<String, String>();
				hashMap.put("message", "parameter required, (developerKey, videoIds or playList)");
				fireEvent("error", hashMap);
				return;
			}else{
				intent.putExtra("developerKey", developerKey);
				intent.putExtra("usingLock", usingLock);
				intent.putExtra("usingRepeat", usingRepeat);
				// Only one list is passed on, and playList wins when both are given.
				if(playList != null && playList.length > 0){
					intent.putExtra("playList", playList);	
				}else{
					intent.putExtra("videoIds", videoIds);
				}
			}
		}
	    
	    TiActivitySupport support = (TiActivitySupport) activity;
	    // The unique request code routes the result back to this handler's onResult.
	    int requestCode = support.getUniqueResultCode();
	    support.launchActivityForResult(intent, requestCode, this);
	}

	@Override
	public void onError(Activity activity, int requestCode, Exception e) {
		
	}

	@Override
	public void onResult(Activity activity, int requestCode, int resultCode, Intent data) {
		try {
			// Fired for any result code, including a cancelled return from the player.
			fireEvent("finish", "");
		} catch (Exception e) {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("message", e.toString());
			fireEvent("error", hashMap);
		}
	}
}
