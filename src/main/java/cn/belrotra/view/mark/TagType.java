package cn.belrotra.view.mark;

/** A place tag (Undefined) or a tag of the user's own text (CustomPoint). */
public enum TagType {
	Undefined, CustomPoint
}
