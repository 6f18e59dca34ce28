package com.cylara.cpc.player.cloudpath;

import android.content.Context;

import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPEventType;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackProgressObserver;

import java.util.ArrayList;

/**
 * Cue Points class information about playing video
 */

public class CuePoints {

	/**
	 * The dot is escaped, so it matches only a literal decimal point; a value with no fractional part
	 * such as "12" is rejected and its getter returns null.
	 */
	private static final String FORMAT = "\\d+\\.\\d+";

	private String startTeaseSequence, endTeaseSequence, startTitleSequence,
			endTitleSequence, startPreviouslyOnSequence, endPreviouslyOnSequence;

	/**
	 * Always holds exactly six entries in a fixed order: tease start/end, title start/end, recap
	 * start/end. A slot is null when its pair is not valid.
	 */
	private ArrayList<Float> allPoints = new ArrayList<Float>(6);

	/**
	 * Instantiates a new cue points.
	 * 
	 * @param startTitleSequence
	 *            the start title sequence
	 * @param endTitleSequence
	 *            the end title sequence
	 * @param startPreviouslyOnSequence
	 *            the start previously on sequence
	 * @param endPreviouslyOnSequence
	 *            the end previously on sequence
	 * @param startTeaseSequence
	 *            the start tease sequence
	 * @param endTeaseSequence
	 *            the end tease sequence
	 */
	public CuePoints(String startTitleSequence, String endTitleSequence,
			String startPreviouslyOnSequence, String endPreviouslyOnSequence,
			String startTeaseSequence, String endTeaseSequence) {
		super();
		this.startTitleSequence = startTitleSequence;
		this.endTitleSequence = endTitleSequence;
		this.startPreviouslyOnSequence = startPreviouslyOnSequence;
		this.endPreviouslyOnSequence = endPreviouslyOnSequence;
		this.startTeaseSequence = startTeaseSequence;
		this.endTeaseSequence = endTeaseSequence;
		createCueList();
	}

	/**
	 * Creates the cue list.
	 */
	private void createCueList() {
		// Each pair is stored or nulled as a whole, so an index found by fireCuePointEvent always
		// maps to the same event regardless of which pairs exist.
		if (validTeaseSkip()) {
			allPoints.add(0, getStartTeaseSequence());
			allPoints.add(1, getEndTeaseSequence());
		} else {
			allPoints.add(0, null);
			allPoints.add(1, null);
		}

		if (validTitleSkip()) {
			allPoints.add(2, getStartTitleSequence());
			allPoints.add(3, getEndTitleSequence());
		} else {
			allPoints.add(2, null);
			allPoints.add(3, null);
		}
		if (validRecapSkip()) {
			allPoints.add(4, getStartPreviouslyOnSequence());
			allPoints.add(5, getEndPreviouslyOnSequence());
		} else {
			allPoints.add(4, null);
			allPoints.add(5, null);
		}
	}

	/**
	 * handles why gettng result of cue points and send it to CloudpathShared
	 *
	 * @param ctx the ctx
	 * @param pppo the pppo
	 */
	private void fire(Context ctx, CPPlaybackProgressObserver pppo) {
		// Every cue point event goes out as a broadcast of type CPPlaybackProgressObserver with no
		// extra payload.
		CloudpathShared.sendBroadcastWithEvent(ctx,
				CPEventType.CPPlaybackProgressObserver, pppo, null);
	}

	/**
	 * Fire cue point event.
	 * 
	 * @param ctx
	 *            the ctx
	 * @param videoDuration
	 *            the video duration
	 * @param currentPlayerTime
	 *            the current player time
	 */
	public void fireCuePointEvent(Context ctx, long videoDuration,
			float currentPlayerTime) {
		// Matching uses Float.equals on the boxed time, so the player time must equal a parsed cue
		// value exactly; 12.5 matches "12.5", while 12.49 does not.
		if (allPoints.contains(currentPlayerTime)
				&& currentPlayerTime != videoDuration) {

			// indexOf returns the first match, so if two cue values are equal only the earlier
			// slot's event fires.
			int index = allPoints.indexOf(currentPlayerTime);
			switch (index) {
			case 0:
				fire(ctx,
						CPPlaybackProgressObserver.CPPlaybackProgressObserverStartTease);
				break;
			case 1:
				fire(ctx,
						CPPlaybackProgressObserver.CPPlaybackProgressObserverEndTease);
				break;
			case 2:
				fire(ctx,
						CPPlaybackProgressObserver.CPPlaybackProgressObserverStartTitle);
				break;
			case 3:
				fire(ctx,
						CPPlaybackProgressObserver.CPPlaybackProgressObserverEndTitle);
				break;
			case 4:
				fire(ctx,
						CPPlaybackProgressObserver.CPPlaybackProgressObserverStartPreviouslyOn);
				break;
			case 5:
				fire(ctx,
						CPPlaybackProgressObserver.CPPlaybackProgressObserverEndPreviouslyOn);
				break;
			}

		}
	}

	/**
	 * Gets the end previously on sequence.
	 * 
	 * @return the end previously on sequence
	 */
	public Float getEndPreviouslyOnSequence() {
		// Throws NullPointerException if the field is null; the parser passes "" for missing keys,
		// never null.
		if (!endPreviouslyOnSequence.equals("")
				&& endPreviouslyOnSequence.matches(FORMAT))
			return Float.valueOf(endPreviouslyOnSequence);
		return null;
	}

	/**
	 * Gets the end tease sequence.
	 * 
	 * @return the end tease sequence
	 */
	public Float getEndTeaseSequence() {
		if (!endTeaseSequence.equals("") && endTeaseSequence.matches(FORMAT))
			return Float.valueOf(endTeaseSequence);
		return null;
	}

	/**
	 * Gets the end title sequence.
	 * 
	 * @return the end title sequence
	 */
	public Float getEndTitleSequence() {
		if (!endTitleSequence.equals("") && endTitleSequence.matches(FORMAT))
			return Float.valueOf(endTitleSequence);
		return null;
	}

	/**
	 * Gets the start previously on sequence.
	 * 
	 * @return the start previously on sequence
	 */
	public Float getStartPreviouslyOnSequence() {
		if (!startPreviouslyOnSequence.equals("")
				&& startPreviouslyOnSequence.matches(FORMAT))
			return Float.valueOf(startPreviouslyOnSequence);
		return null;
	}

	/**
	 * Gets the start tease sequence.
	 * 
	 * @return the start tease sequence
	 */
	public Float getStartTeaseSequence() {
		if (!startTeaseSequence.equals("") && startTeaseSequence.matches(FORMAT)) {
			return Float.valueOf(startTeaseSequence);
		}
		return null;
	}

	/**
	 * Gets the start title sequence.
	 * 
	 * @return the start title sequence
	 */
	public Float getStartTitleSequence() {
		if (!startTitleSequence.equals("") && startTitleSequence.matches(FORMAT))
			return Float.valueOf(startTitleSequence);
		return null;
	}

	/**
	 * Checks for recap skip.
	 * 
	 * @return true, if successful
	 */
	public boolean hasRecapSkip() {
		// True when either bound is non-empty, even if unparsable; validRecapSkip is the stricter
		// check used to build the cue list.
		return !startPreviouslyOnSequence.equals("") || !endPreviouslyOnSequence
				.equals("");
	}

	/**
	 * Checks for tease skip.
	 * 
	 * @return true, if successful
	 */
	public boolean hasTeaseSkip() {
		return !startTeaseSequence.equals("") || !endTeaseSequence.equals("");
	}

	/**
	 * Checks for title skip.
	 * 
	 * @return true, if successful
	 */
	public boolean hasTitleSkip() {
		return !startTitleSequence.equals("") || !endTitleSequence.equals("");
	}

	/**
	 * Valid recap skip.
	 * 
	 * @return true, if successful
	 */
	public boolean validRecapSkip() {
		// Requires both bounds to parse and the end to be strictly after the start; equal values
		// are invalid.
		return (getStartPreviouslyOnSequence() != null
				&& getEndPreviouslyOnSequence() != null && getEndPreviouslyOnSequence() > getStartPreviouslyOnSequence());
	}

	/**
	 * Valid tease skip.
	 * 
	 * @return true, if successful
	 */
	public boolean validTeaseSkip() {
		return (getStartTeaseSequence() != null
				&& getEndTeaseSequence() != null && getEndTeaseSequence() > getStartTeaseSequence());
	}

	/**
	 * Valid title skip.
	 * 
	 * @return true, if successful
	 */
	public boolean validTitleSkip() {
		return (getStartTitleSequence() != null
				&& getEndTitleSequence() != null && getEndTitleSequence() > getStartTitleSequence());
	}
}
