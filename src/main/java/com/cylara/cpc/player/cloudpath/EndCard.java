/*
 * Holds the end-card settings that Gson builds from the manifest's "endCard" JSON. Each field is
 * bound to the JSON key of the same name, and a key missing from that JSON leaves false, 0 or
 * null.
 */
package com.cylara.cpc.player.cloudpath;

import com.google.gson.annotations.SerializedName;

public class EndCard {

	@SerializedName("enableCreditSqueeze")
	private boolean enableCreditSqueeze;

	@SerializedName("endCreditSqueezeTiming")
	private long endCreditSqueezeTiming;

	@SerializedName("programmingType")
	private String programmingType;

	/**
	 * Gson fills these fields directly rather than through the setters, so the SerializedName
	 * value, not the field name, must match the incoming key.
	 */
	@SerializedName("startCreditSqueezeTiming")
	private long startCreditSqueezeTiming;

	public long getEndCreditSqueezeTiming() {
		return endCreditSqueezeTiming;
	}

	public String getProgrammingType() {
		return programmingType;
	}

	public long getStartCreditSqueezeTiming() {
		return startCreditSqueezeTiming;
	}

	public boolean isEnableCreditSqueeze() {
		return enableCreditSqueeze;
	}

	public void setEnableCreditSqueeze(boolean enableCreditSqueeze) {
		this.enableCreditSqueeze = enableCreditSqueeze;
	}

	public void setEndCreditSqueezeTiming(long endCreditSqueezeTiming) {
		this.endCreditSqueezeTiming = endCreditSqueezeTiming;
	}

	public void setProgrammingType(String programmingType) {
		this.programmingType = programmingType;
	}

	public void setStartCreditSqueezeTiming(long startCreditSqueezeTiming) {
		this.startCreditSqueezeTiming = startCreditSqueezeTiming;
	}
}
