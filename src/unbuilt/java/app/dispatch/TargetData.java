/*
 * Value object with final fields recording a query target's tracking state: its id, listen
 * sequence number, purpose, snapshot versions, resume token and optional expected count. Changes
 * are made through withResumeToken and withSequenceNumber, which build new instances, and equals,
 * hashCode and toString cover all eight fields.
 */
package app.dispatch;

import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;

import firestore.query.Target;

import j$.util.Objects;

import model.SnapshotVersion;

public final class TargetData {

	public final Target target;
	public final int targetId;
	public final long sequenceNumber;
	public final TargetPurpose purpose;
	public TargetData(
		Target target,
		int targetId,
		long sequenceNumber,
		TargetPurpose purpose,
		SnapshotVersion snapshotVersion,
		SnapshotVersion lastLimboFreeSnapshotVersion,
		ByteString resumeToken,
		@Nullable Integer expectedCount) {
		// The getClass() calls throw NullPointerException for a null target, snapshotVersion or
		// resumeToken; purpose and lastLimboFreeSnapshotVersion are not checked here.
		target.getClass();
		this.target = target;
		this.targetId = targetId;
		this.sequenceNumber = sequenceNumber;
		this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
		this.purpose = purpose;
		snapshotVersion.getClass();
		this.snapshotVersion = snapshotVersion;
		resumeToken.getClass();
		this.resumeToken = resumeToken;
		this.expectedCount = expectedCount;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		// Requires the exact same class, and expectedCount is compared null-safely because it may
		// be null.
		if (getClass() != o.getClass()) {
			return false;
		}
		TargetData other = (TargetData) o;
		return target.equals(other.target)
			&& targetId == other.targetId
			&& sequenceNumber == other.sequenceNumber
			&& purpose.equals(other.purpose)
			&& snapshotVersion.equals(other.snapshotVersion)
			&& lastLimboFreeSnapshotVersion.equals(other.lastLimboFreeSnapshotVersion)
			&& resumeToken.equals(other.resumeToken)
			&& Objects.equals(expectedCount, other.expectedCount);
	}

	@Override
	public final int hashCode() {
		int result = target.hashCode();
		result = 31 * result + targetId;
		// The cast keeps only the low 32 bits, so sequence numbers 5 and 4294967301 hash alike;
		// the two snapshot versions contribute only their timestamps.
		result = 31 * result + (int) sequenceNumber;
		result = 31 * result + purpose.hashCode();
		result = 31 * result + snapshotVersion.timestamp.hashCode();
		result = 31 * result + lastLimboFreeSnapshotVersion.timestamp.hashCode();
		result = 31 * result + resumeToken.hashCode();
		result = 31 * result + Objects.hashCode(expectedCount);
		return result;
	}

	@Override
	public final String toString() {
		return "TargetData{"
			+ "target="
			+ target
			+ ", targetId="
			+ targetId
			+ ", sequenceNumber="
			+ sequenceNumber
			+ ", purpose="
			+ purpose
			+ ", snapshotVersion="
			+ snapshotVersion
			+ ", lastLimboFreeSnapshotVersion="
			+ lastLimboFreeSnapshotVersion
			+ ", resumeToken="
			+ resumeToken
			+ ", expectedCount="
			+ expectedCount
			+ '}';
	}
	public final SnapshotVersion lastLimboFreeSnapshotVersion;

	public final SnapshotVersion snapshotVersion;
	/**
	 * Starts with both snapshot versions at NONE, the resume token from remote.o.s and no expected
	 * count.
	 */
	public TargetData(Target target, int targetId, long sequenceNumber, TargetPurpose purpose) {
		this(
			target,
			targetId,
			sequenceNumber,
			purpose,
			SnapshotVersion.NONE,
			SnapshotVersion.NONE,
			com.google.firebase.firestore.remote.o.s,
			null);
	}

	public final ByteString resumeToken;

	/**
	 * May be null, and equals and hashCode treat null as a value of its own.
	 */
	@Nullable
	public final Integer expectedCount;

	/**
	 * Replaces the token and snapshot version, keeps the target, id, sequence number, purpose and
	 * lastLimboFreeSnapshotVersion, and resets expectedCount to null.
	 */
	public final TargetData withResumeToken(ByteString resumeToken, SnapshotVersion snapshotVersion) {
		SnapshotVersion lastLimboFreeSnapshotVersion = this.lastLimboFreeSnapshotVersion;
		return new TargetData(
			target,
			targetId,
			sequenceNumber,
			purpose,
			snapshotVersion,
			lastLimboFreeSnapshotVersion,
			resumeToken,
			null);
	}

	/**
	 * Copies every field except the sequence number, expectedCount included.
	 */
	public final TargetData withSequenceNumber(long sequenceNumber) {
		ByteString resumeToken = this.resumeToken;
		Integer expectedCount = this.expectedCount;
		return new TargetData(
			target,
			targetId,
			sequenceNumber,
			purpose,
			snapshotVersion,
			lastLimboFreeSnapshotVersion,
			resumeToken,
			expectedCount);
	}

}
