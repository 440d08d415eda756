/*
 * Chooses a comparison by kind: 0 orders MutationBatch objects by batchId, 1 defers to
 * SlowMotionData.Segment.b, 2 to ey.f on Integers, 3 to compareTracks on VideoTrackInfo, and any
 * other value to g4_2.a on Files. Both arguments must have the type that kind expects, or the cast
 * throws ClassCastException.
 */
package app.dispatch;

import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.chartboost.sdk.impl.g4_2;
import com.yandex.mobile.ads.impl.ey;

import java.io.File;
import java.util.Comparator;

import mutation.MutationBatch;

import trackselection.TrackSelector;

import util.Comparisons;

public final class SwitchComparator implements Comparator{

	public final int kind;
	public SwitchComparator(int kind){
		this.kind=kind;
	}

	@Override
	public final int compare(Object first,Object second){
		int kind=this.kind;
		if(kind==0){
			MutationBatch firstBatch=(MutationBatch)first;
			MutationBatch secondBatch=(MutationBatch)second;
			return Comparisons.compareIntegers(firstBatch.batchId,secondBatch.batchId);
		}else if(kind==1){
			return SlowMotionData.Segment.b((SlowMotionData.Segment)first,(SlowMotionData.Segment)second);
		}else if(kind==2){
			return ey.f((Integer)first,(Integer)second);
		}else if(kind==3){
			TrackSelector.VideoTrackInfo trackInfo=(TrackSelector.VideoTrackInfo)null;
			TrackSelector.VideoTrackInfo firstTrack=(TrackSelector.VideoTrackInfo)first;
			TrackSelector.VideoTrackInfo secondTrack=(TrackSelector.VideoTrackInfo)second;
			int comparator1=trackInfo.compareTracks(firstTrack,secondTrack);
			if(comparator1!=0){
				return comparator1;
			}
			return 0;
		}
		// Reached for every kind outside 0 to 3.
		return g4_2.a((File)first,(File)second);
	}
}
