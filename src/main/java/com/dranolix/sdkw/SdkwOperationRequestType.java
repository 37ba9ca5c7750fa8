package com.dranolix.sdkw;

/**
 * Kinds of operator request an event can carry, each fixed with a boolean read through
 * isPausePost. Of the eleven constants, six pass true and five pass false.
 */
public enum SdkwOperationRequestType {
	
	nonBlockingRequestOkCancel(true),
	resumePostOrStopCut(true),
	stopCutOnly(true),
	stopCutSilent(true),
	resumePostOnly(true),
	okOnly(false),
	info(true),
	silent(false),
	repaint(false),
	cutStartNotify(false),
	engraveStartNotify(false);
	
	private boolean pausePost;

	/**
	 * The argument named resume is stored as pausePost. For example, okOnly passes false, so its
	 * isPausePost returns false.
	 */
	private SdkwOperationRequestType(boolean resume){
		this.pausePost = resume;
	}

	public boolean isPausePost() {
		return pausePost;
	}
	
}
