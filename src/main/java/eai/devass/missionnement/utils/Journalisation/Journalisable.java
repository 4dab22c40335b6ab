package eai.devass.missionnement.utils.Journalisation;

import eai.devass.missionnement.modele.parametrage.EntiteBO;

/**
 * Base of the entities whose actions are recorded in the journal (JournalAction).
 */
public abstract class Journalisable extends EntiteBO {

    private static final long serialVersionUID = 1L;

    public Journalisable() {
        super();
    }

    public Journalisable(Long id) {
        super(id);
    }

}
