/*
 * Jackson-bound license record for a user: type, contract name, plan, tier, a self-licensed flag
 * and an expiration number.
 */
package com.dorrora.android.api.path.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public class License {
    /**
     * type, plan and tier bind by field name and stay null when their keys are missing.
     */
    private String type;
    @JsonProperty("contract_name")
    private String contractName;
    private String plan;
    private String tier;
    /**
     * Primitive, so an absent self_licensed key reads as false.
     */
    @JsonProperty("self_licensed")
    private boolean selfLicensed;
    /**
     * Boxed Integer bound to the key expiration and left null when that key is absent, so unbox it
     * only after a null check.
     */
    private Integer expiration;
    
	public void setContractName(String contractName) {
		this.contractName = contractName;
	}
	public void setExpiration(Integer expiration) {
		this.expiration = expiration;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public void setSelfLicensed(boolean selfLicensed) {
		this.selfLicensed = selfLicensed;
	}
	public void setTier(String tier) {
		this.tier = tier;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	public String getContractName() {
		return contractName;
	}
	public String getPlan() {
		return plan;
	}
	public String getTier() {
		return tier;
	}
	public boolean isSelfLicensed() {
		return selfLicensed;
	}
	public Integer getExpiration() {
		return expiration;
	}
    
    
}
