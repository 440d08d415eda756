/*
 * Declares storage of bundle documents by name and of named queries by query name, where both
 * lookups may return null.
 */
package app.dispatch;

import androidx.annotation.Nullable;

import bundle.Document;
import bundle.NamedQuery;

public interface LocalDocumentStore {

    @Nullable
    Document getDocument(String documentName);

    @Nullable
    NamedQuery getNamedQuery(String queryName);

    void saveDocument(Document d);

    void saveNamedQuery(NamedQuery e);
}
