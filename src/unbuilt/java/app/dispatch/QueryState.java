/*
 * Mutable pair of a Document and a MutationEntry, with no behaviour.
 */
package app.dispatch;

import model.Document;

import mutation.MutationEntry;

public final class QueryState {
    public Document layout;
    public MutationEntry indexes;
}
