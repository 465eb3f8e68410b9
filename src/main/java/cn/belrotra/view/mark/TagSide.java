package cn.belrotra.view.mark;

/** Which end of a tag view holds its point: Left = point, then label to its right. */
public enum TagSide {
	Left, Right
}
