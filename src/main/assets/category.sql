CREATE TABLE category (id INTEGER PRIMARY KEY, title TEXT NOT NULL, description TEXT NOT NULL);
INSERT INTO category (title, description) VALUES ('Morning Prayer', 'Keep this house and all who live in it safe through the day, and let no harm come near.');
INSERT INTO category (title, description) VALUES ('Prayer for Protection', 'Stand between us and every evil, seen and unseen, and drive it far from this place.');
INSERT INTO category (title, description) VALUES ('Prayer for Peace', 'Quiet every fear and every troubled thought, and fill this home with peace.');
INSERT INTO category (title, description) VALUES ('Evening Prayer', 'Watch over us through the night, and wake us rested and unafraid.');
