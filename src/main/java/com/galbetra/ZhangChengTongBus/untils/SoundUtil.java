/*
 * Plays short sounds with SoundPool: loadSfx registers a raw resource under a caller-chosen ID,
 * and play looks it up and plays it at the music volume read when initSounds ran.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundUtil {

	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundIds;
	private Context context;
	private int streamVolume;
	
	public SoundUtil(Context ctx){
		context = ctx;
		initSounds();
	}
	
	@SuppressWarnings("deprecation")
	public void initSounds(){  
		// At most two sounds play at once on the music stream.
		soundPool= new SoundPool(2,AudioManager.STREAM_MUSIC,100);  
		soundIds=new HashMap<Integer, Integer>(); 
		
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);  
		
		// Read once, so later system volume changes are not reflected in play.
		streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);  
	} 
	
	public void loadSfx(int raw , int ID){  
		// The caller's ID is also passed as load's priority argument; loading is asynchronous.
		soundIds.put(ID, soundPool.load(context, raw, ID));    
	}  
	
	public void play(int sound,int loop){  
		// An ID never loaded gives null from the map, which throws NullPointerException on
		// unboxing; loop 0 plays once, -1 repeats forever.
		soundPool.play(soundIds.get(sound), streamVolume, streamVolume, 1, loop, 1f);
	}
}
