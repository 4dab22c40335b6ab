/*
 * Names the three supported database types; each constant's toString returns its own name, which
 * is compared with a schema's typeDataBase.
 */
package eai.devass.gestionprestataire.datasource;

public enum DataSourceEnum {
	ORACLE {
		@Override
		public String toString() {
			return "ORACLE";
		}
	},
	SQLSERVER {
		@Override
		public String toString() {
			return "SQLSERVER";
		}
	},
	AS400 {
		@Override
		public String toString() {
			return "AS400";
		}
	};
}
